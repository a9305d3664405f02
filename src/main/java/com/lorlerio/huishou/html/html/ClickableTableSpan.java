package com.lorlerio.huishou.html.html;

import android.text.style.ClickableSpan;

/**
 * Base class for table click event handler.
 *
 */
public abstract class ClickableTableSpan extends ClickableSpan {

    /**
     * A span holds one table's HTML. newInstance gives each table its own span so one does not
     * overwrite another's.
     */
    protected String tableHtml;

    /**
     * Set table in html string representation used to initialize html table view.
     *
     * @param tableHtml table html
     */
    public void setTableHtml(String tableHtml) {
        this.tableHtml = tableHtml;
    }

    /**
     * Get table in html string representation used to initialize html table view.
     *
     * @return table html
     */
    public String getTableHtml() {
        return tableHtml;
    }

    /**
     * Create new instance extending {@link ClickableTableSpan}.
     *
     * @return new instance
     */
    public abstract ClickableTableSpan newInstance();
}
