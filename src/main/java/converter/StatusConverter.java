/*
 * Converts active/inactive status codes to labels and back with a bidirectional map, and fills a
 * combo box model with the labels.
 */
package converter;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import org.apache.commons.collections.BidiMap;
import org.apache.commons.collections.bidimap.DualHashBidiMap;

public class StatusConverter extends BaseConverter{
    
    BidiMap map = new DualHashBidiMap();
    
    public StatusConverter(){
        map.put('A', "Active");
        map.put('I', "Inactive");
    }

    /**
     * The lookup keys on the first character of arg's text, so 'I' and "Inactive" both give
     * "Inactive". Blank input or another letter gives null.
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
     * The label lookup is exact and case-sensitive: "Active" returns 'A' as a Character, while
     * "active" returns null.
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
     * Labels are added in the hash map's iteration order.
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
