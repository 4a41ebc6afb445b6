/*
 * Edits Double cells in a JTable through a right-aligned text field. The field is filled with the
 * value formatted by the DecimalFormat pattern. When editing stops, the text is parsed back with
 * the same format and the result is kept for getCellEditorValue.
 */
package editor;

import java.awt.Component;
import java.text.DecimalFormat;
import java.text.ParsePosition;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/** Table cell editor for Double values, shown and parsed with a DecimalFormat pattern. */
public class DoubleEditor extends DefaultCellEditor {

    private final DecimalFormat format;
    private Double value;

    public DoubleEditor(String pattern) {
        super(new JTextField());
        format = new DecimalFormat(pattern);
        ((JTextField) getComponent()).setHorizontalAlignment(SwingConstants.RIGHT);
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // The superclass call puts the raw value's text in the field. The next line replaces it
        // with the formatted form, so the pattern decides what the user sees.
        JTextField field = (JTextField) super.getTableCellEditorComponent(table, value, isSelected, row, column);
        field.setText(value == null ? "" : format.format(value));
        return field;
    }

    /** Empty text gives null; text that is no number (or has trailing characters) keeps editing. */
    @Override
    public boolean stopCellEditing() {
        String text = ((JTextField) getComponent()).getText().trim();
        if (text.isEmpty()) {
            value = null;
        } else {
            ParsePosition position = new ParsePosition(0);
            Number number = format.parse(text, position);
            // A parse that stops early leaves the index short of the text length. For example,
            // "12abc" parses as 12 with index 2, so editing is refused rather than dropping "abc".
            if (number == null || position.getIndex() != text.length()) {
                return false;
            }
            value = number.doubleValue();
        }
        return super.stopCellEditing();
    }

    @Override
    public Object getCellEditorValue() {
        // Holds the result of the last successful stopCellEditing, which is null for empty text.
        return value;
    }
}
