/*
 * Maps the period type codes 'W' and 'Q' to labels and back, and offers the labels as a combo box
 * model.
 */
package converter;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import org.apache.commons.collections.BidiMap;
import org.apache.commons.collections.bidimap.DualHashBidiMap;

public class PeriodTypeConverter extends BaseConverter{
    
    BidiMap map = new DualHashBidiMap();
    
    public PeriodTypeConverter(){
        map.put('W', "Weekly");
        map.put('Q', "Quencena");
    }

    /**
     * The key is the first character of arg's text, so a code or its full label both work; blank
     * or unknown input returns null.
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
     * getKey needs the label spelled exactly as stored, so "Quencena" gives 'Q' and any other text
     * yields null.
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
     * The two labels appear in hash iteration order.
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
