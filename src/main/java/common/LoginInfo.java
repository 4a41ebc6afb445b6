/*
 * Keeps the logged-in user and the access codes of that user's group in static fields shared by
 * all callers. setUser loads those codes from the Usergroupaccess rows with status 'A', and
 * hasRights checks against them.
 */
package common;

import entity.User;

import java.util.HashSet;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

public class LoginInfo {

    private static User user;
    /**
     * Raw set of access code strings. It stays null until the first setUser call.
     */
    private static HashSet menus;
    private static EntityManager entityManager;

    public static User getUser() {
        return user;
    }

    /**
     * Each call replaces the whole rights set. The query uses the passed EntityManager, which
     * shadows the static field and does not set it, and duplicate codes collapse in the set.
     */
    public static void setUser(User u, EntityManager entityManager) {
        user = u;
        menus = new HashSet();
        //get the rights
        Query query = entityManager.createQuery("SELECT u.accessCode.accessCode FROM Usergroupaccess u WHERE u.groupCode = :group AND u.status = 'A'");
        query.setParameter("group", u.getGroupCode());
        List<String> accessList = query.getResultList();
        for (int i = 0; i < accessList.size(); i++) {
            menus.add(accessList.get(i));
        }
    }

    /**
     * Returns true on an exact, case-sensitive match with a loaded code, and false before any
     * setUser call.
     */
    public static boolean hasRights(String value) {
        if (menus == null) {
            return false;
        }
        if (menus.contains(value)) {
            return true;
        }
        return false;
    }

    public static EntityManager getEntityManager() {
        return entityManager;
    }

    public static void setEntityManager(EntityManager entityManager) {
        LoginInfo.entityManager = entityManager;
    }

}
