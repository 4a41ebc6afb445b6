/*
 * Swing panel made of a read-only text field and a "..." button for picking one row of an entity.
 * On the first press, the button creates an EntityManager from the persistence unit "PU" and keeps
 * it for the panel. Each press then queries every row of the entity named by lookupType and offers
 * them in a JOptionPane. A chosen row goes through setEntity, which stores it and shows its
 * toString. setLookupType must be called before the button is used; otherwise lookupType.name()
 * throws NullPointerException.
 */
package lookup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** Read-only field showing a picked row, with a "..." button to pick among all rows of an entity. */
public class BaseLookup extends JPanel {

    /**
     * Each constant name is placed as-is into JPQL as the entity name, so it must match an entity
     * class name exactly.
     */
    public enum LookupType { Period }

    private LookupType lookupType;
    /**
     * This holds the current pick, or null when nothing is picked; its type is not checked against
     * lookupType.
     */
    private Object entity;
    /**
     * This is created on the first button press and reused after that; each panel instance builds
     * its own factory.
     */
    private EntityManager entityManager;

    public BaseLookup() {
        initComponents();
    }

    public void setLookupType(LookupType lookupType) {
        this.lookupType = lookupType;
    }

    public Object getEntity() {
        return entity;
    }

    public void setEntity(Object entity) {
        this.entity = entity;
        // A null entity clears the text, while any other value is shown through its toString.
        textField.setText(entity == null ? "" : entity.toString());
    }

    private void initComponents() {
        textField = new JTextField();
        lookupButton = new JButton();

        // The field is not editable, so only the button or setEntity can change the shown pick.
        textField.setEditable(false);
        textField.setColumns(15);
        textField.setName("textField"); // NOI18N

        lookupButton.setText("...");
        lookupButton.setName("lookupButton"); // NOI18N
        lookupButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                lookupButtonActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The zero gap puts the button right against the field, and the field grows up to
        // Short.MAX_VALUE while the button keeps its size.
        layout.setHorizontalGroup(
            layout.createSequentialGroup()
                .addComponent(textField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(lookupButton)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(textField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(lookupButton)
        );
    }

    private void lookupButtonActionPerformed(ActionEvent evt) {
        if (entityManager == null) {
            entityManager = Persistence.createEntityManagerFactory("PU").createEntityManager();
        }
        // For the Period constant this runs "SELECT e FROM Period e"; with no ORDER BY, rows come
        // in whatever order the database returns them.
        List<?> rows = entityManager.createQuery("SELECT e FROM " + lookupType.name() + " e").getResultList();
        // The current entity is passed as the initial selection, and all result rows are offered
        // as the choices.
        Object pick = JOptionPane.showInputDialog(this, "Select " + lookupType, "Lookup", JOptionPane.PLAIN_MESSAGE, null, rows.toArray(), entity);
        // Cancel or closing the dialog returns null, so the previous pick is kept; the dialog
        // offers no way to clear a pick.
        if (pick != null) {
            setEntity(pick);
        }
    }

    private JButton lookupButton;
    private JTextField textField;
}
