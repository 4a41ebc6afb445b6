/*
 * Translates adjustment type codes ('S', 'A', 'L') to display labels and back, and supplies the
 * labels as a Swing combo box model. All three methods use the one bidirectional map filled in the
 * constructor.
 */
package converter;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import org.apache.commons.collections.BidiMap;
import org.apache.commons.collections.bidimap.DualHashBidiMap;

public class AdjustmentTypeConverter extends BaseConverter{
    
    /**
     * The map is bidirectional, so a code finds its label and a label finds its code; the keys are
     * Character values.
     */
    BidiMap map = new DualHashBidiMap();
    
    public AdjustmentTypeConverter(){
        map.put('S', "Salary Adjustment");
        map.put('A', "Allowance");
        map.put('L', "Loan");
    }

    /**
     * Looks up arg itself, so only a Character key such as 'S' matches. A String "S" finds nothing
     * and yields null, as does blank input.
     */
    @Override
    public Object convertForward(Object arg) {
        if(arg == null || arg.toString().trim().isEmpty()) return null;
        Object result = map.get(arg);
        if(result == null){
            return null;
        }
        return result.toString();
    }

    @Override
    public Object convertReverse(Object arg) {
        if(arg == null) return null;
        // Reverse looks up the label's first character as a key; each label starts with its
        // code, so a label like "Loan" yields 'L'.
        Object result = map.get(arg.toString().charAt(0));
        if(result == null){
            return null;
        }
        return result.toString().charAt(0);
    }

    /**
     * Labels come from a hash-based map, so their order in the model follows hash iteration, not
     * the order of the put calls.
     */
    @Override
    public ComboBoxModel getModel() {
        DefaultComboBoxModel model = new DefaultComboBoxModel();

        Object[] values = map.values().toArray();

        for(int i = 0; i < values.length; i++){
            model.addElement(values[i].toString());
        }
        
        return model;
    }
    
}
