/*
 * Table cell renderer that right-aligns numbers and formats them with thousands grouping and two
 * decimals, showing null as an empty cell.
 */
package renderer;

import java.text.DecimalFormat;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/** Table cell renderer showing amounts as #,##0.00, right-aligned. */
public class AmountRenderer extends DefaultTableCellRenderer {

    /**
     * For example, 1234.5 renders as "1,234.50"; format(Object) throws IllegalArgumentException
     * for a value that is not a Number.
     */
    private static final DecimalFormat FORMAT = new DecimalFormat("#,##0.00");

    public AmountRenderer() {
        setHorizontalAlignment(SwingConstants.RIGHT);
    }

    @Override
    protected void setValue(Object value) {
        setText(value == null ? "" : FORMAT.format(value));
    }
}
