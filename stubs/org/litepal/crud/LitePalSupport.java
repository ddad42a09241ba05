// Stand-in (see org.litepal.LitePal): the base of saved models; save stores the public fields and
// sets the id field of a new row.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    public boolean save() {
        try {
            long rowId = LitePal.insert(this);
            getClass().getField("id").setLong(this, rowId);
            return rowId != -1;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
