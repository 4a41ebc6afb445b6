/*
 * Runs a time clock window. Each of four buttons captures a fingerprint and identifies it against
 * templates built from every stored print of employees whose status is not 'S'. On a match it
 * saves a Dtr record of that button's type, stamped with the branch value read from
 * persistence.xml. The constructor reads the branch, builds the form and entity manager in
 * initComponents, then builds the fmd template array. That array must stay in the same order as
 * employeefingerprintList, because a match index is used to look up the employee. Registration
 * links the last captured finger to an employee after a user login and rebuilds the templates.
 */
package form.transaction;

import com.digitalpersona.uareu.Engine;
import com.digitalpersona.uareu.Fid;
import com.digitalpersona.uareu.Fmd;
import com.digitalpersona.uareu.Importer;
import com.digitalpersona.uareu.UareUException;
import com.digitalpersona.uareu.UareUGlobal;
import com.jtattoo.plaf.graphite.GraphiteLookAndFeel;

import common.Fingerprint;
import common.LoginInfo;

import entity.Dtr;
import entity.Employee;
import entity.Employeefingerprint;
import entity.User;

import java.awt.AWTException;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.jdesktop.beansbinding.BindingGroup;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class DtrEntry extends BaseTransaction {

    /**
     * U.are.U engine, used both to turn stored fingerprint images into templates and to identify a
     * new capture; it must be set before createFmd runs.
     */
    Engine engine;
    Fingerprint fingerprint;
    /**
     * Holds one template per entry of employeefingerprintList, at the same index, so the fmd_index
     * of a match maps straight back to the employee's print.
     */
    Fmd[] fmd;
    Robot robot;
    /**
     * Last capture from scan, kept even when it matched nobody so Register can store it; a capture
     * that returns null resets it to null.
     */
    Fid previous = null;
    boolean done = false;
    boolean disableHotkey = false;
    /**
     * Set by the button just pressed and read later by scan, which copies it into each saved Dtr.
     */
    String type;
    /**
     * Taken from the Branch entry of persistence.xml and written into each Dtr's MAC address
     * field; stays null if no such entry is found.
     */
    String branch;

    public DtrEntry() {
        try {

            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            // Walks a fixed DOM path: the root's child at index 1, that node's last child's
            // previous sibling, then its children. Whitespace text nodes count as children, so the
            // file's layout decides which node is reached.
            NodeList list = builder.parse(ClassLoader.getSystemResourceAsStream("META-INF/persistence.xml"))
                    .getDocumentElement().getChildNodes().item(1).getLastChild().getPreviousSibling().getChildNodes();

            for (int i = 0; i < list.getLength(); i++) {
                // Text nodes have null attributes, so only elements are checked; an element whose
                // first attribute value is "Branch" supplies its second attribute's value.
                if (list.item(i).getAttributes() != null) {
                    if (list.item(i).getAttributes().item(0).getNodeValue().equals("Branch")) {
                        branch = list.item(i).getAttributes().item(1).getNodeValue();
                        System.out.println(branch);
                    }
                }
            }
            fingerprint = new Fingerprint();
            robot = new Robot();
            // initComponents creates the entity manager and loads the fingerprint list, so it must
            // run before setBaseEntityManager and createFmd.
            initComponents();
            setBaseEntityManager(entityManager);
            // createFmd needs the engine, so the engine is fetched just before it.
            engine = UareUGlobal.GetEngine();
            createFmd();
        } catch (AWTException ex) {
            System.out.println(ex.getMessage());
        } catch (UnknownHostException ex) {
            Logger.getLogger(DtrEntry.class.getName()).log(Level.SEVERE, null, ex);
        } catch (SocketException ex) {
            Logger.getLogger(DtrEntry.class.getName()).log(Level.SEVERE, null, ex);
        } catch (SAXException ex) {
            Logger.getLogger(DtrEntry.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(DtrEntry.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ParserConfigurationException ex) {
            Logger.getLogger(DtrEntry.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Clicks the toggle button that is never added to the layout, then repaints; scan calls this
     * at the end of every outcome.
     */
    private void enableButtons() {
        dummy.doClick();
        repaint();
    }

    /**
     * Wraps scan so the buttons can queue it with invokeLater; it then runs on the event dispatch
     * thread after the current click handler returns.
     */
    private class Scan implements Runnable {

        @Override
        public void run() {
            scan();
        }
    }

    /**
     * Rebuilds the whole template array from employeefingerprintList, importing each stored byte
     * array as an ANSI 381 image and converting it to an ANSI 378 template at the same index. With
     * three stored prints, fmd gets length 3 and fmd[2] comes from list entry 2. On a
     * UareUException the message is printed, and the slots from the failing one onward stay null.
     */
    private void createFmd() {
        try {
            fmd = new Fmd[employeefingerprintList.size()];
            Importer importer = UareUGlobal.GetImporter();
            for (int i = 0; i < fmd.length; i++) {
                fmd[i] = engine.CreateFmd(importer.ImportFid(employeefingerprintList.get(i).getFingerPrint(), com.digitalpersona.uareu.Fid.Format.ANSI_381_2004),
                        com.digitalpersona.uareu.Fmd.Format.ANSI_378_2004);
            }

        } catch (UareUException ex) {
            System.out.println(ex.getMessage());
        }
    }

    /**
     * Builds the entity manager, the queries and the table binding; at design time the queries are
     * skipped and the lists are empty.
     */
    private void initComponents() {
        bindingGroup = new BindingGroup();

        entityManager = java.beans.Beans.isDesignTime() ? null : javax.persistence.Persistence.createEntityManagerFactory("PU").createEntityManager();

        // Loads prints only for employees whose status is not 'S'; JOIN FETCH loads each print's
        // employee in the same query.
        employeefingerprintQuery = java.beans.Beans.isDesignTime() ? null : entityManager.createQuery("SELECT e FROM Employeefingerprint e JOIN FETCH e.employeeCode WHERE e.employeeCode.employeeStatus <> 'S'");
        employeefingerprintList = java.beans.Beans.isDesignTime() ? java.util.Collections.<Employeefingerprint>emptyList() : employeefingerprintQuery.getResultList();
        dummy = new JToggleButton();
        buttonGroup = new javax.swing.ButtonGroup();
        // The condition 0 = 1 is never true, so the list starts empty and the table shows only
        // entries added in this window.
        dtrQuery = java.beans.Beans.isDesignTime() ? null : entityManager.createQuery("SELECT d FROM Dtr d WHERE 0 = 1");
        // The observable list lets the table binding see rows that scan adds later.
        dtrList = java.beans.Beans.isDesignTime() ? java.util.Collections.<Dtr>emptyList() : org.jdesktop.observablecollections.ObservableCollections.observableList(dtrQuery.getResultList());
        jScrollPane1 = new JScrollPane();
        dtrTable = new JTable();
        registerButton = new JButton();
        statusField = new JLabel();
        timeInButton = new JButton();
        breakOutButton = new JButton();
        breakInButton = new JButton();
        timeOutButton = new JButton();

        dummy.setText("jToggleButton1");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("TIME IN / OUT");

        dtrTable.setAutoCreateRowSorter(true);

        // Binds four read-only columns to each Dtr: ID No, Name, Date and Type.
        org.jdesktop.swingbinding.JTableBinding jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, dtrList, dtrTable, "dtrTableElements");
        org.jdesktop.swingbinding.JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${idNo}"));
        columnBinding.setColumnName("ID No");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${employeeCode}"));
        columnBinding.setColumnName("Name");
        columnBinding.setColumnClass(Employee.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${date}"));
        columnBinding.setColumnName("Date");
        columnBinding.setColumnClass(java.util.Date.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${type}"));
        columnBinding.setColumnName("Type");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        jTableBinding.setSourceNullValue(null);
        jTableBinding.setSourceUnreadableValue(null);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        jScrollPane1.setViewportView(dtrTable);
        // Column 2 is Date and gets the date-time renderer; the guard skips this when no columns
        // were bound.
        if (dtrTable.getColumnModel().getColumnCount() > 0) {
            dtrTable.getColumnModel().getColumn(2).setCellRenderer(new renderer.DateTimeRenderer());
        }

        registerButton.setText("REGISTER");
        registerButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                registerButtonActionPerformed(evt);
            }
        });

        statusField.setText(" ");

        timeInButton.setText("Time In");
        timeInButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                timeInButtonActionPerformed(evt);
            }
        });

        breakOutButton.setText("Break Out");
        breakOutButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                breakOutButtonActionPerformed(evt);
            }
        });

        breakInButton.setText("Break In");
        breakInButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                breakInButtonActionPerformed(evt);
            }
        });

        timeOutButton.setText("Time Out");
        timeOutButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                timeOutButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 489, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(timeInButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(breakOutButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(breakInButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(timeOutButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(registerButton))
                    .addComponent(statusField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 184, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(statusField)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(registerButton)
                    .addComponent(timeInButton)
                    .addComponent(breakOutButton)
                    .addComponent(breakInButton)
                    .addComponent(timeOutButton))
                .addContainerGap())
        );

        bindingGroup.bind();

        pack();
    }

    //region listeners
    private void registerButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // The finger registered is the one last scanned, so there must be one.
        if (previous == null) {
            updateStatus("Scan the finger first, then register.");
            return;
        }
        JTextField userField = new JTextField();
        JPasswordField passwordField = new JPasswordField();
        JTextField idNoField = new JTextField();
        Object[] message = {
            new JLabel("Enter User Name: "), userField,
            new JLabel("Enter Password: "), passwordField,
            new JLabel("ID # to Register: "), idNoField
        };
        // Shows a modal OK/Cancel dialog holding the three fields; setVisible blocks until the
        // dialog closes, after which jop holds the chosen option.
        JOptionPane jop = new JOptionPane(message, JOptionPane.INFORMATION_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
        JDialog dialog = jop.createDialog("Login");
        dialog.setVisible(true);
        dialog.dispose();
        // Cancel, or closing the dialog, registers nothing.
        if (!Integer.valueOf(JOptionPane.OK_OPTION).equals(jop.getValue())) {
            return;
        }
        // Looks the user up by the entered name as primary key; an unknown name gives null.
        User user = entityManager.find(User.class, userField.getText());

        // Registration needs a known user with a matching password, status 'A' and a non-empty ID.
        // Any failure here, including an empty ID, reports "User not found".
        if (user != null && user.getPassword().equals(new String(passwordField.getPassword())) && user.getStatus() == 'A' && !idNoField.getText().isEmpty()) {
            LoginInfo.setUser(user, entityManager);
            Query query = entityManager.createQuery("SELECT e FROM Employee e WHERE e.iDNo = :id");
            query.setParameter("id", idNoField.getText());
            List<Employee> tempList = query.getResultList();

            // Exactly one employee must carry the ID; zero or several matches both report
            // "Employee not found".
            if (tempList.size() == 1) {
                Employeefingerprint ef = new Employeefingerprint();
                ef.setEmployeeCode(tempList.get(0));
                ef.setFingerPrint(previous.getData());
                // Appends the new print to the list before persisting it, so the list order
                // matches the order createFmd uses.
                employeefingerprintList.add(ef);
                entityManager.getTransaction().begin();
                try {
                    entityManager.persist(ef);
                    entityManager.getTransaction().commit();
                } finally {
                    // Sits in finally, so it runs both after a successful commit and when persist
                    // or commit throws.
                    rollbackActive();
                }
                updateStatus("Registered fingerprint for " + ef.getEmployeeCode().toString());
                // Rebuilds every template so the new print gets a template at its list index;
                // until then the new finger cannot be identified.
                createFmd();
            } else {
                updateStatus("Employee not found");
            }
        } else {
            updateStatus("User not found");
        }
    }

    private void timeInButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // Each button stores its type and queues a scan. The scan reads type when it runs, so the
        // saved type comes from the most recent click before that scan.
        type = "Time In";
        SwingUtilities.invokeLater(new Scan());
    }

    private void breakOutButtonActionPerformed(java.awt.event.ActionEvent evt) {
        type = "Break Out";
        SwingUtilities.invokeLater(new Scan());
    }

    private void breakInButtonActionPerformed(java.awt.event.ActionEvent evt) {
        type = "Break In";
        SwingUtilities.invokeLater(new Scan());
    }

    private void timeOutButtonActionPerformed(java.awt.event.ActionEvent evt) {
        type = "Time Out";
        SwingUtilities.invokeLater(new Scan());
    }

    //endregion
    // <editor-fold defaultstate="collapsed" desc="Variables declaration - do not modify">//GEN-BEGIN:variables
    private JButton timeInButton;
    private JButton breakOutButton;
    private JButton breakInButton;
    private JButton timeOutButton;
    private ButtonGroup buttonGroup;
    private List<Dtr> dtrList;
    private Query dtrQuery;
    private JTable dtrTable;
    private JToggleButton dummy;
    private List<Employeefingerprint> employeefingerprintList;
    private Query employeefingerprintQuery;
    private EntityManager entityManager;
    private JScrollPane jScrollPane1;
    private JButton registerButton;
    private JLabel statusField;
    private BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
    public static void main(String[] args) throws InterruptedException, InvocationTargetException {
        // Sets the Graphite look and feel and waits for it to finish, so the window built next
        // uses it; if the look is unsupported, the default stays.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    // this will setup a LookAndFeel for a Window application
                    UIManager.setLookAndFeel(new GraphiteLookAndFeel());
                } catch (UnsupportedLookAndFeelException e) {
                }
            }
        });
        // Builds and shows the window on the event thread; setLocationRelativeTo(null) centres it
        // on screen.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                DtrEntry dtr = new DtrEntry();
                dtr.setVisible(true);
                dtr.setLocationRelativeTo(null);
            }
        });
    }

    /**
     * Captures one fingerprint and identifies it against fmd. On a match it saves a Dtr for that
     * employee with the current type and branch, then re-enables the form.
     */
    private void scan() {
        try {
            com.digitalpersona.uareu.Fid fid = fingerprint.Capture();
            // Set before the null check, so a capture that returns nothing clears the finger
            // Register would use.
            previous = fid;
            //only if a reader is attached to the system is able to work properly
            if (fid != null) {
                // Converts the capture to the same ANSI 378 format that createFmd produces for the
                // stored prints.
                Fmd temp = engine.CreateFmd(fid, Fmd.Format.ANSI_378_2004);
                // With no stored templates there is nothing to compare, so the same "not
                // available" message is shown as for no match.
                if (fmd.length > 0) {
                    // Compares view 0 of the capture against every template at a threshold of a
                    // one-in-100000 false-match probability, and returns at most one candidate.
                    Engine.Candidate[] candidate = engine.Identify(temp, 0, fmd, Engine.PROBABILITY_ONE / 100000, 1);

                    if (candidate.length > 0) {
                        entityManager.getTransaction().begin();
                        Dtr dtr = new Dtr();
                        dtr.setDate(new Date());
                        // fmd_index is the template's position in fmd, which equals the print's
                        // position in employeefingerprintList.
                        Employeefingerprint employeefingerprint = employeefingerprintList.get(candidate[0].fmd_index);
                        Employee employee = employeefingerprint.getEmployeeCode();
                        dtr.setEmployeeCode(employee);
                        dtr.setIdNo(employee.getiDNo());
                        dtr.setType(type);
                        dtr.setMacAddress(branch);
                        // Adding to the observable list shows the row in the table at once, before
                        // the save.
                        dtrList.add(dtr);
                        try {
                            entityManager.persist(dtr);
                            entityManager.getTransaction().commit();
                        } finally {
                            // Runs in finally, whether the commit succeeds or persist or commit
                            // throws.
                            rollbackActive();
                        }

                        // Selects the last row, which is the entry just added.
                        selectRow(dtrTable, dtrList.size() - 1);
                        updateStatus("Fingerprint read successful");
                        System.out.println(employee.getiDNo());

                    } else {
                        updateStatus("Fingerprint not available. Register if this is for new employee.");

                    }
                } else {
                    updateStatus("Fingerprint not available. Register if this is for new employee.");

                }
            } else {
                updateStatus("No readers.");

            }
        } catch (UareUException ex) {
            System.out.println(ex.getMessage());
        }

        // Runs after every outcome, including a capture error.
        enableButtons();
    }

    private void updateStatus(String value) {
        // Prefixes the message with the current time as month/day/year and 24-hour hour:minute,
        // and also echoes the message to standard output.
        statusField.setText(new SimpleDateFormat("MM/dd/yyyy HH:mm").format(new Date()) + " " + value);
        System.out.println(value);
    }
}
