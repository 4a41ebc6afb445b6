/*
 * Table cell renderer that shows a date as month/day/year and leaves a null cell blank.
 */
package renderer;

import java.text.SimpleDateFormat;

import javax.swing.table.DefaultTableCellRenderer;

/** Table cell renderer showing dates as MM/dd/yyyy. */
public class DateRenderer extends DefaultTableCellRenderer {

    /**
     * For example, 7 January 2026 renders as "01/07/2026"; a value that is not a Date makes format
     * throw IllegalArgumentException.
     */
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("MM/dd/yyyy");

    @Override
    protected void setValue(Object value) {
        setText(value == null ? "" : FORMAT.format(value));
    }
}
