package converter;

import javax.swing.ComboBoxModel;

import org.jdesktop.beansbinding.Converter;

/** A binding converter that also supplies the combo box items it converts to. */
public abstract class BaseConverter extends Converter {

    public abstract ComboBoxModel getModel();
}
