/*
 * Wraps an EmployeepayrollPanel inside an etched-border panel and passes it the current Employee
 * through a READ_WRITE binding on the container's "employee" property. The nested panel's
 * editable-widget collections are forwarded to BasePanel, so this panel's editing rules cover
 * them. Outside design time, it opens a JPA EntityManager on persistence unit "PU" and fills two
 * observable lists from queries with no matching rows; setEntity empties both lists again.
 */
package panel;

import entity.Employee;
import entity.Employeebeneficiary;
import entity.Employeetaxexempt;

import java.beans.Beans;
import java.util.Collections;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;
import javax.persistence.Query;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JPanel;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;

public class EmployeePanel3 extends BasePanel {

    /**
     * The nested panel exists only after initComponents, so the forwarding must come after it.
     */
    public EmployeePanel3() {
        initComponents();
        addBaseEditableOnAdd(employeepayrollPanel.getBaseEditableOnAdd());
        addBaseEditableAlways(employeepayrollPanel.getBaseEditableAlways());
    }

    @Override
    public Object getEntity() {
        return entityContainer.getEmployee();
    }

    @Override
    public void setEntity(Object entity) {
        entityContainer.setEmployee((Employee)entity);
        employeebeneficiaryList.clear();
        employeetaxexemptList.clear();
    }

    private void initComponents() {
        bindingGroup = new BindingGroup();
        entityContainer = new EntityContainer();
        // Each panel instance creates its own factory and EntityManager. In a GUI builder,
        // Beans.isDesignTime() is true and no JPA work runs.
        entityManager = Beans.isDesignTime() ? null : Persistence.createEntityManagerFactory("PU").createEntityManager();
        // The condition 1=0 is never true, so the query returns no rows and the list below starts
        // empty.
        employeebeneficiaryQuery = Beans.isDesignTime() ? null : entityManager.createQuery("SELECT e FROM Employeebeneficiary e WHERE 1=0");
        // Wrapping the result in an observable list lets listeners see later changes; at design
        // time the list is an immutable empty list instead.
        employeebeneficiaryList = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(employeebeneficiaryQuery.getResultList());
        employeetaxexemptQuery = Beans.isDesignTime() ? null : entityManager.createQuery("SELECT e FROM Employeetaxexempt e WHERE 1=0");
        employeetaxexemptList = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(employeetaxexemptQuery.getResultList());
        jPanel1 = new JPanel();
        employeepayrollPanel = new EmployeepayrollPanel();

        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setName("jPanel1"); // NOI18N

        employeepayrollPanel.setName("employeepayrollPanel"); // NOI18N

        // Sets the nested panel's entity property from ${employee}. A null employee, or an
        // unreadable path, passes null on.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${employee}"), employeepayrollPanel, BeanProperty.create("entity"), "employeepayrollPanelEntity");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        bindingGroup.addBinding(binding);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(employeepayrollPanel, GroupLayout.DEFAULT_SIZE, 904, Short.MAX_VALUE)
                .addContainerGap())
        );
        // The nested panel keeps its preferred height, with container gaps above and below; its
        // width grows from a preferred 904.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(employeepayrollPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap()
                )
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // The framed panel fills the width but keeps its preferred height, with a container gap
        // below it.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap()
                )
        );

        // Starts the single binding, so the nested panel gets whatever employee the container
        // holds at this point.
        bindingGroup.bind();
    }

    private List<Employeebeneficiary> employeebeneficiaryList;
    private Query employeebeneficiaryQuery;
    private EmployeepayrollPanel employeepayrollPanel;
    private List<Employeetaxexempt> employeetaxexemptList;
    private Query employeetaxexemptQuery;
    private EntityContainer entityContainer;
    private EntityManager entityManager;
    private JPanel jPanel1;
    private BindingGroup bindingGroup;
}
