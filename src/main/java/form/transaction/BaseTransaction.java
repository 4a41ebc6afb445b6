package form.transaction;

import javax.persistence.EntityManager;
import javax.swing.JFrame;
import javax.swing.JTable;

/** Base of the transaction forms: keeps the form's entity manager and selects table rows. */
public class BaseTransaction extends JFrame {

    private EntityManager baseEntityManager;

    protected void setBaseEntityManager(EntityManager entityManager) {
        baseEntityManager = entityManager;
    }

    /** Rolls back the transaction that a failed write left open, so the next one can begin. */
    protected void rollbackActive() {
        if (baseEntityManager.getTransaction().isActive()) {
            baseEntityManager.getTransaction().rollback();
        }
    }

    /** Selects the row and scrolls to it; a row out of range (e.g. of an empty table) is ignored. */
    protected void selectRow(JTable table, int row) {
        if (row >= 0 && row < table.getRowCount()) {
            table.setRowSelectionInterval(row, row);
            table.scrollRectToVisible(table.getCellRect(row, 0, true));
        }
    }
}
