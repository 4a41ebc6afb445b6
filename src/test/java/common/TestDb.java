package common;

import java.awt.Window;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Test helper: the unit PU's database, emptied before each test and filled with SQL parameters.
 */
public final class TestDb {

    public static final EntityManagerFactory EMF = Persistence.createEntityManagerFactory("PU");

    private TestDb() {
    }

    public static EntityManager em() {
        return EMF.createEntityManager();
    }

    /** Empties every table but the two rows that ship with the unit. */
    public static void clear() throws SQLException {
        EntityManager em = em();
        em.getTransaction().begin();
        List<String> tables = new ArrayList<String>();
        try (ResultSet rs = em.unwrap(Connection.class).getMetaData().getTables("payroll", null, "%", null)) {
            while (rs.next()) {
                tables.add(rs.getString(3));
            }
        }
        em.getTransaction().rollback();
        em.close();
        StringBuilder script = new StringBuilder("SET FOREIGN_KEY_CHECKS = 0;");
        for (String table : tables) {
            script.append("DELETE FROM `").append(table).append('`')
                    .append(table.equals("shift") ? " WHERE ShiftCode <> 'REST'" : table.equals("adjustmenttype") ? " WHERE AdjustmentTypeCode <> 'A-0020'" : "")
                    .append(';');
        }
        sql(script.append("SET FOREIGN_KEY_CHECKS = 1").toString());
    }

    /** Runs one or more statements (split on ';'), each taking the parameters it has '?' for. */
    public static void sql(String sql, Object... params) throws SQLException {
        EntityManager em = em();
        em.getTransaction().begin();
        Connection connection = em.unwrap(Connection.class);
        int next = 0;
        for (String statement : sql.split(";")) {
            try (PreparedStatement st = connection.prepareStatement(statement)) {
                for (int i = 1; i <= statement.length() - statement.replace("?", "").length(); i++) {
                    st.setObject(i, params[next++]);
                }
                st.execute();
            }
        }
        em.getTransaction().commit();
        em.close();
        EMF.getCache().evictAll();
    }

    /** The first column of the first row, or null. */
    public static Object value(String sql, Object... params) throws SQLException {
        EntityManager em = em();
        em.getTransaction().begin();
        try (PreparedStatement st = em.unwrap(Connection.class).prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                st.setObject(i + 1, params[i]);
            }
            try (ResultSet rs = st.executeQuery()) {
                return rs.next() ? rs.getObject(1) : null;
            }
        } finally {
            em.getTransaction().rollback();
            em.close();
        }
    }

    /** A private field of a form or panel, looked up through its superclasses. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** Runs on the event thread and waits, so that what it queued behind has run too. */
    public static void onEdt(Runnable runnable) throws Exception {
        SwingUtilities.invokeAndWait(runnable);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
    }

    /** The modal dialog that a click opened, waited for up to ten seconds. */
    public static JDialog dialog() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    return (JDialog) window;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog opened");
    }
}
