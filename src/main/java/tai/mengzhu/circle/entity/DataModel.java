/*
 * Plain Serializable bean. ArticleDetailActivity receives it as an intent extra and shows title,
 * img, content and miaoshu; type is carried along but not shown there.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;

/**
 * One film from the yingshimodel table.
 */
public class DataModel implements Serializable {
    private String title;
    private String img;
    private String content;
    private String miaoshu;
    private String type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Passed to Glide as given by the detail screen.
     */
    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
