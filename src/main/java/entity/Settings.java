/*
 * Maps the settings row, whose Boolean key is assigned by the caller rather than generated, and
 * exposes the current payroll period through a link to Period. Equality, hashing and getPrimarykey
 * use that key.
 */
package entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * The single settings row, keyed true.
 */
@Entity
@Table(name = "settings")
public class Settings extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "SettingsID")
    private Boolean settingsID;

    /**
     * Holds the PeriodID of the current period; the getter returns the loaded Period.
     */
    @JoinColumn(name = "CurrentPeriod", referencedColumnName = "PeriodID")
    @ManyToOne
    private Period currentPeriod;

    public Settings() {
    }

    public Period getCurrentPeriod() {
        return currentPeriod;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Boolean.TRUE hashes to 1231, so the usual row hashes to 1231.
        hash += (settingsID != null ? settingsID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Settings)) {
            return false;
        }
        Settings other = (Settings) object;
        if ((this.settingsID == null && other.settingsID != null) || (this.settingsID != null && !this.settingsID.equals(other.settingsID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.Settings[ settingsID=" + settingsID + " ]";
    }

    @Override
    public Object getPrimarykey() {
        return settingsID;
    }

    @Override
    public String getSaveError() {
        return msgNoError();
    }
}
