package renderer;

import java.text.SimpleDateFormat;

import javax.swing.table.DefaultTableCellRenderer;

/** Table cell renderer showing date and time as MM/dd/yyyy HH:mm. */
public class DateTimeRenderer extends DefaultTableCellRenderer {

    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("MM/dd/yyyy HH:mm");

    @Override
    protected void setValue(Object value) {
        setText(value == null ? "" : FORMAT.format(value));
    }
}
