/*
 * Modal dialog for picking several employees. The caller builds it with an EntityManager, calls
 * loadData to fill the list, and shows it; because the dialog is modal, setVisible blocks until it
 * is disposed. After that, getPrimaryKeyList gives the employeeCode of each employee selected when
 * OK was pressed. Cancel and closing the window both dispose without adding anything, so the list
 * stays empty for those paths. Employees are shown in the list by their toString through the
 * default cell renderer.
 */
package lookup;

import entity.Employee;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;

/** Modal dialog picking employees; gives the employeeCode of each one selected on OK. */
public class EmployeeDialog extends JDialog {

    /**
     * The caller supplies this and owns it; the dialog only reads through it and never closes it.
     */
    private final EntityManager entityManager;
    /**
     * Codes are only ever appended here, never cleared, and getPrimaryKeyList returns this same
     * list rather than a copy.
     */
    private final List<String> primaryKeyList = new ArrayList<String>();

    public EmployeeDialog(java.awt.Frame parent, String title, EntityManager entityManager) {
        // Passing true makes the dialog modal, so showing it blocks the caller until dispose runs.
        super(parent, title, true);
        this.entityManager = entityManager;
        initComponents();
        setLocationRelativeTo(parent);
    }

    /**
     * Call this before showing the dialog, or the list will be empty. The query sorts by last
     * name, then first name.
     */
    public void loadData() {
        List<Employee> employees = entityManager.createQuery("SELECT e FROM Employee e ORDER BY e.lastName, e.firstName", Employee.class).getResultList();
        // Clearing the model first means that a repeated call replaces the entries instead of
        // adding them twice.
        employeeListModel.clear();
        for (Employee employee : employees) {
            employeeListModel.addElement(employee);
        }
    }

    public List<String> getPrimaryKeyList() {
        return primaryKeyList;
    }

    private void initComponents() {
        employeeListModel = new DefaultListModel<Employee>();
        jScrollPane1 = new JScrollPane();
        employeeList = new JList<Employee>(employeeListModel);
        okButton = new JButton();
        cancelButton = new JButton();

        // DISPOSE_ON_CLOSE makes closing the window act like Cancel: nothing is added to
        // primaryKeyList.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // Multiple-interval selection lets the user Ctrl- or Shift-pick any number of employees.
        employeeList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        employeeList.setName("employeeList"); // NOI18N
        jScrollPane1.setViewportView(employeeList);

        okButton.setText("OK");
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dispose();
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The list has a preferred width of 300 and can grow, while the buttons stay right-aligned
        // beneath it.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(okButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(okButton)
                    .addComponent(cancelButton))
                .addContainerGap())
        );

        // pack runs here so the dialog has its size before the constructor centres it with
        // setLocationRelativeTo.
        pack();
    }

    private void okButtonActionPerformed(ActionEvent evt) {
        // getSelectedValuesList returns items in increasing index order, so codes follow the name
        // sort; picking rows 3 and then 1 yields row 1's code first.
        for (Employee employee : employeeList.getSelectedValuesList()) {
            primaryKeyList.add(employee.getEmployeeCode());
        }
        // Disposing ends the modal wait, so the caller reads the list only after all codes have
        // been added.
        dispose();
    }

    private JButton cancelButton;
    private JList<Employee> employeeList;
    private DefaultListModel<Employee> employeeListModel;
    private JButton okButton;
    private JScrollPane jScrollPane1;
}
