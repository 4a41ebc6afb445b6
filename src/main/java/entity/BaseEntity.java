/*
 * Base for the entities. Its PropertyChangeSupport is fired by subclass setters and takes bound
 * listeners. create stamps the audit fields, and helpers build save-error messages. Subclasses
 * supply their key and a save check whose null result means no error.
 */
package entity;

import common.LoginInfo;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Date;

/**
 * Common base of the entities: change support for beans binding, audit stamps and save messages.
 */
public abstract class BaseEntity {

    /**
     * The transient modifier keeps the support out of serialization and out of JPA's persistent
     * state.
     */
    protected transient PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    /**
     * The audit fields are transient too, so JPA does not map them to columns; they live only in
     * memory.
     */
    private transient String createdID;
    private transient Date createdDate;
    private transient String updatedID;
    private transient Date updatedDate;

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
    }

    public void create() {
        setCreatedDate(new Date());
        // Stores the logged-in user's id, or null when LoginInfo has no user; the user is looked
        // up twice.
        setCreatedID(LoginInfo.getUser() == null ? null : LoginInfo.getUser().getUserID());
    }

    public String getCreatedID() {
        return createdID;
    }

    public void setCreatedID(String createdID) {
        this.createdID = createdID;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedID() {
        return updatedID;
    }

    public void setUpdatedID(String updatedID) {
        this.updatedID = updatedID;
    }

    public Date getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
    }

    public abstract Object getPrimarykey();

    public abstract String getSaveError();

    protected String msgValueRequired(String field) {
        // For example, "Name" gives "Name is required."
        return field + " is required.";
    }

    protected String msgValueCannotBeMoreThan(String a, String b) {
        return a + " cannot be more than " + b + ".";
    }

    protected String msgNoError() {
        // Null is the no-error result, so a null from getSaveError means nothing blocks the save.
        return null;
    }
}
