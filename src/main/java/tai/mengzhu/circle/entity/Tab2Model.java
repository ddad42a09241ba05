/*
 * Row type stored through LitePal, holding title, img, id and chridId.
 */
package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

public class Tab2Model extends LitePalSupport {
    public String title;
    public String img;
    public long id;
    public String chridId;
}
