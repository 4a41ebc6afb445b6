/*
 * A Swing window lists one Alphalist row per employee for a chosen start and end period, lets the
 * user edit the amount columns, and saves the rows as payroll adjustments. Load and Generate
 * either build the table from active employees, or refresh the rows already shown against stored
 * records for the same periods. Add and Remove change only the in-memory list. Save merges every
 * row in one transaction, links its 13th Month amount to the payroll of the next period, and
 * empties the table. The observable list, the entity manager and the adjustment-type code are
 * shared by all buttons, and Save relies on the code that Load or Generate sets.
 */
package form.transaction;

import com.jtattoo.plaf.graphite.GraphiteLookAndFeel;

import entity.Adjustment;
import entity.Adjustmenttype;
import entity.Alphalist;
import entity.Employee;
import entity.Employeeadjustment;
import entity.Payroll;
import entity.Period;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Beans;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;
import javax.persistence.Query;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import lookup.BaseLookup;
import lookup.EmployeeDialog;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;

import renderer.AmountRenderer;
import renderer.DateRenderer;

/**
 * A transaction window built on BaseTransaction, from which it takes setBaseEntityManager,
 * selectRow and rollbackActive.
 */
public class AlphalistEntry extends BaseTransaction {

    /**
     * Package-private and set to the same fixed code by both Load and Generate. Save reads it to
     * match existing employee adjustments and payroll adjustments and to look up the
     * Adjustmenttype, so it stays null until one of those buttons has run.
     */
    String adjustmentTypeCode;
    /**
     * Observable list bound READ_WRITE to the table, so adding or removing elements adds or
     * removes rows at once, and cell edits are written back into the Alphalist objects.
     */
    private List<Alphalist> alphalistList;
    private JTable alphalistTable;
    private AmountRenderer amountRenderer;
    private DateRenderer dateRenderer;
    /**
     * One entity manager per window, created from the "PU" unit. Every query, find and the save
     * transaction share it, so rows loaded by one button stay managed for the next.
     */
    private EntityManager entityManager;
    private JButton generate13thButton;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLayeredPane jLayeredPane1;
    private JScrollPane jScrollPane2;
    private JButton loadBtn;
    private BaseLookup periodEndField;
    private BaseLookup periodStartField;
    private JButton saveButton;
    private JButton removeButton;
    private JButton addButton;
    private BindingGroup bindingGroup;

    /**
     * initComponents must run first because it creates entityManager, which is then handed to the
     * base class.
     */
    public AlphalistEntry() {
        initComponents();
        setBaseEntityManager(entityManager);
    }

    private void initComponents() {
        bindingGroup = new BindingGroup();
        // At design time the GUI builder gets an empty list and no entity manager, so the form can
        // be shown without a database.
        alphalistList = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(new ArrayList<Alphalist>());
        entityManager = Beans.isDesignTime() ? null : Persistence.createEntityManagerFactory("PU").createEntityManager();
        amountRenderer = new renderer.AmountRenderer();
        dateRenderer = new renderer.DateRenderer();
        jLayeredPane1 = new JLayeredPane();
        jLabel1 = new JLabel();
        periodStartField = new BaseLookup();
        periodEndField = new BaseLookup();
        jLabel2 = new JLabel();
        jScrollPane2 = new JScrollPane();
        alphalistTable = new JTable();
        saveButton = new JButton();
        generate13thButton = new JButton();
        removeButton = new JButton();
        addButton = new JButton();
        loadBtn = new JButton();
        amountRenderer.setText("amountRenderer1");
        dateRenderer.setText("dateRenderer1");
        GroupLayout jLayeredPane1Layout = new GroupLayout(jLayeredPane1);
        jLayeredPane1.setLayout(jLayeredPane1Layout);
        jLayeredPane1Layout.setHorizontalGroup(jLayeredPane1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 100, Short.MAX_VALUE));
        jLayeredPane1Layout.setVerticalGroup(jLayeredPane1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 100, Short.MAX_VALUE));
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        jLabel1.setText("Period:");
        periodStartField.setLookupType(BaseLookup.LookupType.Period);
        periodEndField.setLookupType(BaseLookup.LookupType.Period);
        jLabel2.setText("to");
        alphalistTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        // Columns are added in order, giving indices 0 to 5: two read-only name columns, then four
        // editable amount columns whose edits go straight to grossIncome, additional, deduction
        // and fourteenthMonth.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, alphalistList, alphalistTable);
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${employeeCode.lastName}"));
        columnBinding.setColumnName("Last Name");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${employeeCode.firstName}"));
        columnBinding.setColumnName("First Name");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${grossIncome}"));
        columnBinding.setColumnName("Total Pay");
        columnBinding.setColumnClass(Double.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${additional}"));
        columnBinding.setColumnName("Additional");
        columnBinding.setColumnClass(Double.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${deduction}"));
        columnBinding.setColumnName("Deduction");
        columnBinding.setColumnClass(Double.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${fourteenthMonth}"));
        columnBinding.setColumnName("13th Month");
        columnBinding.setColumnClass(Double.class);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        jScrollPane2.setViewportView(alphalistTable);
        // Column indices here follow the addColumnBinding order above. Each amount column (2 to 5)
        // gets a DoubleEditor with the "#,##0.00" pattern and the shared amount renderer, so
        // editing and display use the same format.
        if (alphalistTable.getColumnModel().getColumnCount() > 0) {
            alphalistTable.getColumnModel().getColumn(0).setResizable(false);
            alphalistTable.getColumnModel().getColumn(1).setResizable(false);
            alphalistTable.getColumnModel().getColumn(2).setCellEditor(new editor.DoubleEditor("#,##0.00"));
            alphalistTable.getColumnModel().getColumn(2).setCellRenderer(amountRenderer);
            alphalistTable.getColumnModel().getColumn(3).setCellEditor(new editor.DoubleEditor("#,##0.00"));
            alphalistTable.getColumnModel().getColumn(3).setCellRenderer(amountRenderer);
            alphalistTable.getColumnModel().getColumn(4).setCellEditor(new editor.DoubleEditor("#,##0.00"));
            alphalistTable.getColumnModel().getColumn(4).setCellRenderer(amountRenderer);
            alphalistTable.getColumnModel().getColumn(5).setCellEditor(new editor.DoubleEditor("#,##0.00"));
            alphalistTable.getColumnModel().getColumn(5).setCellRenderer(amountRenderer);
        }
        saveButton.setText("Save");
        saveButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });
        generate13thButton.setText("Generate 13th Month");
        generate13thButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                generate13thButtonActionPerformed(evt);
            }
        });
        removeButton.setText("Remove");
        removeButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                removeButtonActionPerformed(evt);
            }
        });
        addButton.setText("Add");
        addButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                addButtonActionPerformed(evt);
            }
        });
        loadBtn.setText("Load");
        loadBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                loadBtnActionPerformed(evt);
            }
        });
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addComponent(loadBtn).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(generate13thButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(saveButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 370, Short.MAX_VALUE).addComponent(jLabel1).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(periodStartField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabel2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(periodEndField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addComponent(jScrollPane2).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE).addComponent(addButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(removeButton))).addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 252, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(addButton).addComponent(removeButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel1).addComponent(generate13thButton).addComponent(saveButton).addComponent(loadBtn)).addComponent(periodStartField, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE).addComponent(periodEndField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jLabel2)).addGap(0, 0, 0)));
        // Gives the "to" label and the end-period lookup the same height so they stay aligned on
        // the bottom row.
        layout.linkSize(javax.swing.SwingConstants.VERTICAL, new Component[] { jLabel2, periodEndField });
        bindingGroup.bind();
        pack();
    }

    /**
     * Runs one transaction over every row in the table. A row with no adjustment gets a new
     * payroll adjustment, and a row that already has one has its amounts updated. The finally
     * block calls the inherited rollbackActive on both normal and failing exits.
     */
    private void saveButtonActionPerformed(ActionEvent evt) {
        entityManager.getTransaction().begin();
        try {
            for (Alphalist alphalist : alphalistList) {
                // The managed copy is the one stored, so the adjustment link set below must go on it.
                alphalist = entityManager.merge(alphalist);
                // New-link branch: the row has never been tied to a payroll adjustment.
                if (alphalist.getAdjustmentID() == null) {
                    Adjustment adjustment = new Adjustment();
                    Employeeadjustment employeeadjustment = null;
                    // Looks for the employee's standing adjustment of the current type. The first
                    // match wins, so duplicates of the same type after it are ignored.
                    for (Employeeadjustment temp : alphalist.getEmployeeCode().getEmployeeadjustmentList()) {
                        if (temp.getAdjustmentTypeCode().getAdjustmentTypeCode().equals(adjustmentTypeCode)) {
                            employeeadjustment = temp;
                            break;
                        }
                    }
                    // No standing adjustment of this type exists, so one is created with the row's
                    // 13th Month amount and persisted with the employee and the Adjustmenttype
                    // found by the code.
                    if (employeeadjustment == null) {
                        employeeadjustment = new Employeeadjustment();
                        employeeadjustment.setEmployeeCode(alphalist.getEmployeeCode());
                        employeeadjustment.setAdjustmentTypeCode(entityManager.find(Adjustmenttype.class, adjustmentTypeCode));
                        employeeadjustment.setAmount(alphalist.getFourteenthMonth());
                        entityManager.persist(employeeadjustment);
                        // Listed on the employee, so a later save in this window finds and reuses it.
                        alphalist.getEmployeeCode().getEmployeeadjustmentList().add(employeeadjustment);
                    }
                    // the adjustment goes into the payroll of the period right after the alphalist's end period
                    Payroll payroll = null;
                    // The target payroll is matched by numeric period ID: an end period with ID 24
                    // picks the employee's payroll whose period ID is 25. If no such payroll
                    // exists, the row is saved with no adjustment, though a standing adjustment
                    // created above is still persisted.
                    for (Payroll temp : alphalist.getEmployeeCode().getPayrollList()) {
                        if (temp.getPeriodID().getPeriodID().intValue() == alphalist.getPeriodEnd().getPeriodID().intValue() + 1) {
                            payroll = temp;
                            break;
                        }
                    }
                    if (payroll != null) {
                        // Every existing adjustment of the same type in that payroll is set to 0
                        // rather than removed, so the new adjustment below carries the only
                        // non-zero amount of this type.
                        for (Adjustment temp : payroll.getAdjustmentList()) {
                            if (temp.getEmployeeAdjustmentID().getAdjustmentTypeCode().getAdjustmentTypeCode().equals(adjustmentTypeCode)) {
                                temp.setAmount(0D);
                            }
                        }
                        // The adjustment is persisted before its fields are filled. Because it is
                        // then managed, the payroll, employee-adjustment and amount set next are
                        // written at commit.
                        alphalist.setAdjustmentID(adjustment);
                        entityManager.persist(adjustment);
                        adjustment.setPayrollNo(payroll);
                        payroll.getAdjustmentList().add(adjustment);
                        adjustment.setEmployeeAdjustmentID(employeeadjustment);
                        adjustment.setAmount(alphalist.getFourteenthMonth());
                        employeeadjustment.setAmount(alphalist.getFourteenthMonth());
                        // Runs after the new amount is set, so the payroll's net includes it and
                        // the zeroed amounts.
                        payroll.recomputeNet();
                    }
                } else {
                    // Update branch: the row already has an adjustment. Both it and its standing
                    // employee adjustment take the current 13th Month amount, and the payroll the
                    // adjustment already points to is recomputed. The next-period payroll is not
                    // searched again.
                    Payroll payroll = alphalist.getAdjustmentID().getPayrollNo();
                    alphalist.getAdjustmentID().getEmployeeAdjustmentID().setAmount(alphalist.getFourteenthMonth());
                    alphalist.getAdjustmentID().setAmount(alphalist.getFourteenthMonth());
                    payroll.recomputeNet();
                }
            }
            // Emptying the list also empties the bound table, so the next Load or Generate takes
            // the empty-list path and rebuilds from the database.
            alphalistList.clear();
            entityManager.getTransaction().commit();
        } finally {
            rollbackActive();
        }
    }

    /**
     * Works in two modes depending on whether the table is empty. With either period unset,
     * neither branch changes any row, but the adjustment-type code is still set.
     */
    private void generate13thButtonActionPerformed(ActionEvent evt) {
        adjustmentTypeCode = "A-0020";
        Period periodStart = (Period) periodStartField.getEntity();
        Period periodEnd = (Period) periodEndField.getEntity();
        if (alphalistList.isEmpty()) {
            alphalistList.clear();
            // Only employees with status 'A' are listed, sorted by last name then first name,
            // which sets the row order of a freshly built table.
            Query query = entityManager.createQuery("SELECT e FROM Employee e WHERE e.status = 'A' ORDER BY e.lastName, e.firstName");
            List<Employee> list = query.getResultList();
            // One query is built and its parameters are rebound for each employee, so the stored
            // record must match the employee and both periods exactly.
            Query alphalistQuery = entityManager.createQuery("SELECT a FROM Alphalist a WHERE a.employeeCode = :employee AND a.periodStart = :start AND a.periodEnd = :end");
            if (periodStart != null && periodEnd != null) {
                for (Employee employee : list) {
                    alphalistQuery.setParameter("employee", employee);
                    alphalistQuery.setParameter("start", periodStart);
                    alphalistQuery.setParameter("end", periodEnd);
                    List<Alphalist> tempList = alphalistQuery.getResultList();
                    // With no stored record a new Alphalist is built. With one or more, the first
                    // stored record is shown, so saved values reappear.
                    if (tempList.isEmpty()) {
                        // The true passed here and to generateAlphaList below is the only
                        // difference from loadBtnActionPerformed.
                        alphalistList.add(new Alphalist(employee, periodStart, periodEnd, true));
                    } else {
                        alphalistList.add(tempList.get(0));
                    }
                }
            }
        } else {
            // Refresh mode: the rows already shown, including ones added by the Add button, keep
            // their order and employees.
            Query alphalistQuery = entityManager.createQuery("SELECT a FROM Alphalist a WHERE a.employeeCode = :employee AND a.periodStart = :start AND a.periodEnd = :end");
            if (periodStart != null && periodEnd != null) {
                for (Alphalist alpha : alphalistList) {
                    alphalistQuery.setParameter("employee", alpha.getEmployeeCode());
                    alphalistQuery.setParameter("start", periodStart);
                    alphalistQuery.setParameter("end", periodEnd);
                    List<Alphalist> tempList = alphalistQuery.getResultList();
                    // Copies the stored values onto the shown row, including adjustmentID, so Save
                    // takes its update branch for rows that were saved before instead of creating
                    // a second adjustment.
                    if (!tempList.isEmpty()) {
                        Alphalist existingAlpha = tempList.get(0);
                        alpha.setAdjustmentID(existingAlpha.getAdjustmentID());
                        alpha.setDaysAbsent(existingAlpha.getDaysAbsent());
                        alpha.setFourteenthMonth(existingAlpha.getFourteenthMonth());
                        alpha.setGrossIncome(existingAlpha.getGrossIncome());
                        alpha.setDeduction(existingAlpha.getDeduction());
                        alpha.setAdditional(existingAlpha.getAdditional());
                        alpha.setStatus(existingAlpha.getStatus());
                    }
                    // Runs for every row, whether or not a stored record matched, using the
                    // periods currently chosen in the lookups.
                    alpha.generateAlphaList(periodStart, periodEnd, true);
                }
            }
        }
    }

    /**
     * Collects the selected Alphalist objects first, converting each view index to a model index,
     * and only then removes them. Removing by index inside the first loop would shift the later
     * indices. Only the in-memory list changes: Save iterates the list, so removed rows are simply
     * not saved.
     */
    private void removeButtonActionPerformed(ActionEvent evt) {
        List<Alphalist> list = new ArrayList<Alphalist>();
        for (int i = 0; i < alphalistTable.getSelectedRows().length; i++) {
            list.add(alphalistList.get(alphalistTable.convertRowIndexToModel(alphalistTable.getSelectedRows()[i])));
        }
        for (int i = 0; i < list.size(); i++) {
            Alphalist transfer = list.get(i);
            alphalistList.remove(transfer);
            // After each removal the first row is selected again and the table takes focus, so the
            // selection never points past the shortened list.
            selectRow(alphalistTable, 0);
            alphalistTable.requestFocusInWindow();
        }
    }

    /**
     * Opens the employee lookup with this window's entity manager and reads its primary-key list
     * after setVisible returns. Each key is loaded with find, and one row is added per employee.
     */
    private void addButtonActionPerformed(ActionEvent evt) {
        EmployeeDialog employeeDialog = new EmployeeDialog(null, null, entityManager);
        employeeDialog.loadData();
        employeeDialog.setVisible(true);
        List<Employee> employees = new ArrayList<Employee>();
        for (int i = 0; i < employeeDialog.getPrimaryKeyList().size(); i++) {
            employees.add(entityManager.find(Employee.class, employeeDialog.getPrimaryKeyList().get(i)));
        }
        for (Employee employee : employees) {
            // A row added this way has the employee and the chosen periods, so Save finds the
            // payroll of the next period. Its amounts are filled in when Load or Generate next
            // runs on a table that is not empty.
            Alphalist temp = new Alphalist();
            temp.setEmployeeCode(employee);
            // Either period may still be null if no lookup was chosen, and Save then reads
            // getPeriodEnd on the row.
            temp.setPeriodStart((Period) periodStartField.getEntity());
            temp.setPeriodEnd((Period) periodEndField.getEntity());
            alphalistList.add(temp);
        }
    }

    /**
     * Same two-mode flow as generate13thButtonActionPerformed, with false passed to the Alphalist
     * constructor and to generateAlphaList. Unset periods again leave the rows unchanged.
     */
    private void loadBtnActionPerformed(ActionEvent evt) {
        adjustmentTypeCode = "A-0020";
        Period periodStart = (Period) periodStartField.getEntity();
        Period periodEnd = (Period) periodEndField.getEntity();
        if (alphalistList.isEmpty()) {
            alphalistList.clear();
            Query query = entityManager.createQuery("SELECT e FROM Employee e WHERE e.status = 'A' ORDER BY e.lastName, e.firstName");
            List<Employee> list = query.getResultList();
            Query alphalistQuery = entityManager.createQuery("SELECT a FROM Alphalist a WHERE a.employeeCode = :employee AND a.periodStart = :start AND a.periodEnd = :end");
            if (periodStart != null && periodEnd != null) {
                for (Employee employee : list) {
                    alphalistQuery.setParameter("employee", employee);
                    alphalistQuery.setParameter("start", periodStart);
                    alphalistQuery.setParameter("end", periodEnd);
                    List<Alphalist> tempList = alphalistQuery.getResultList();
                    if (tempList.isEmpty()) {
                        // When several stored records match an employee, the first is shown.
                        alphalistList.add(new Alphalist(employee, periodStart, periodEnd, false));
                    } else {
                        alphalistList.add(tempList.get(0));
                    }
                }
            }
        } else {
            Query alphalistQuery = entityManager.createQuery("SELECT a FROM Alphalist a WHERE a.employeeCode = :employee AND a.periodStart = :start AND a.periodEnd = :end");
            if (periodStart != null && periodEnd != null) {
                for (Alphalist alpha : alphalistList) {
                    alphalistQuery.setParameter("employee", alpha.getEmployeeCode());
                    alphalistQuery.setParameter("start", periodStart);
                    alphalistQuery.setParameter("end", periodEnd);
                    List<Alphalist> tempList = alphalistQuery.getResultList();
                    // Stored values, adjustment link included, overwrite the shown row before it
                    // is regenerated, so edits made in the table to a row that already has a
                    // stored record are replaced.
                    if (!tempList.isEmpty()) {
                        Alphalist existingAlpha = tempList.get(0);
                        alpha.setAdjustmentID(existingAlpha.getAdjustmentID());
                        alpha.setDaysAbsent(existingAlpha.getDaysAbsent());
                        alpha.setFourteenthMonth(existingAlpha.getFourteenthMonth());
                        alpha.setGrossIncome(existingAlpha.getGrossIncome());
                        alpha.setDeduction(existingAlpha.getDeduction());
                        alpha.setAdditional(existingAlpha.getAdditional());
                        alpha.setStatus(existingAlpha.getStatus());
                    }
                    alpha.generateAlphaList(periodStart, periodEnd, false);
                }
            }
        }
    }

    /**
     * Sets the Graphite look and feel on the event thread and waits for it to finish before the
     * window is created, so its components are built with that look. An unsupported look and feel
     * is ignored and the default stays.
     */
    public static void main(String[] args) throws InterruptedException, InvocationTargetException {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    // this will setup a LookAndFeel for a Window application
                    UIManager.setLookAndFeel(new GraphiteLookAndFeel());
                } catch (UnsupportedLookAndFeelException e) {
                }
            }
        });
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                AlphalistEntry alphalistEntry = new AlphalistEntry();
                alphalistEntry.setVisible(true);
                // Passing null centers the window on the screen.
                alphalistEntry.setLocationRelativeTo(null);
            }
        });
    }
}
