/*
 * Converts one-letter employment status codes to labels and back through a bidirectional map, and
 * lists the labels for a Swing combo box.
 */
package converter;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import org.apache.commons.collections.BidiMap;
import org.apache.commons.collections.bidimap.DualHashBidiMap;

public class EmploymentStatusConverter extends BaseConverter{
    
    BidiMap map = new DualHashBidiMap();
    
    public EmploymentStatusConverter(){
        map.put('R', "Regular");
        map.put('P', "Probationary");
        map.put('D', "Direct-Contractual");
        map.put('A', "Branch");
        map.put('T', "Trainee");
        map.put('S', "Separated");
    }

    /**
     * Only the first character of arg's text is used as the key, so both 'R' and "Regular" map to
     * "Regular". Blank or unknown input gives null.
     */
    @Override
    public Object convertForward(Object arg) {
        if(arg == null || arg.toString().trim().isEmpty()) return null;
        Object result = map.get(arg.toString().charAt(0));
        if(result == null){
            return null;
        }
        return result.toString();
    }

    /**
     * The reverse lookup needs the exact label, case included. The matching key comes back as a
     * Character, or null when no label matches.
     */
    @Override
    public Object convertReverse(Object arg) {
        if(arg == null) return null;
        Object result = map.getKey(arg.toString());
        if(result == null){
            return null;
        }
        return result.toString().charAt(0);
    }

    /**
     * The label order follows the hash map's iteration, not the insertion order in the
     * constructor.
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
