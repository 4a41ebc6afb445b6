/*
 * JUnit test of LoginInfo's static login state. Before each test it resets the static fields user
 * and menus to null by reflection, keeping their previous values to restore afterwards. It then
 * seeds access, user and usergroupaccess rows and checks that setUser grants only the active
 * rights of the user's own group.
 */
package common;

import static org.junit.Assert.*;

import entity.User;
import java.lang.reflect.Field;
import javax.persistence.EntityManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LoginInfoTest {

    /**
     * These hold the values that were in LoginInfo before the test, so tearDown can put them back
     * for other tests.
     */
    private Object user;
    private Object menus;

    // The state is static: start as before any setUser and give back what other tests had.
    private static Object swap(String name, Object value) throws Exception {
        // Lookup is by field name, so renaming user or menus in LoginInfo makes this throw
        // NoSuchFieldException.
        Field f = LoginInfo.class.getDeclaredField(name);
        f.setAccessible(true);
        // A null target is allowed here because the fields are static.
        Object old = f.get(null);
        f.set(null, value);
        return old;
    }

    @Before
    public void setUp() throws Exception {
        user = swap("user", null);
        menus = swap("menus", null);
        TestDb.clear();
        // G1 is granted PAY as active and TAX as inactive, while G2 is granted only ADMIN.
        TestDb.sql("INSERT INTO access (AccessCode) VALUES ('PAY'), ('TAX'), ('ADMIN');"
                + "INSERT INTO user (UserID, GroupCode) VALUES ('u1', 'G1'), ('u2', 'G2');"
                + "INSERT INTO usergroupaccess (GroupCode, AccessCode, Status) VALUES ('G1', 'PAY', 'A'), ('G1', 'TAX', 'I'), ('G2', 'ADMIN', 'A')");
    }

    @After
    public void tearDown() throws Exception {
        swap("user", user);
        swap("menus", menus);
    }

    @Test
    public void setUserGivesTheActiveRightsOfTheGroup() {
        // With no user set and menus null, hasRights must return false instead of throwing.
        assertFalse(LoginInfo.hasRights("PAY"));
        EntityManager em = TestDb.em();
        User u1 = em.find(User.class, "u1");
        LoginInfo.setUser(u1, em);
        assertSame(u1, LoginInfo.getUser());
        assertTrue(LoginInfo.hasRights("PAY"));
        assertFalse(LoginInfo.hasRights("TAX"));
        assertFalse(LoginInfo.hasRights("ADMIN"));
        // Switching users must replace the rights, so u1's PAY is gone once u2 is set.
        LoginInfo.setUser(em.find(User.class, "u2"), em);
        assertTrue(LoginInfo.hasRights("ADMIN"));
        assertFalse(LoginInfo.hasRights("PAY"));
    }
}
