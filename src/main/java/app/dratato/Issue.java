/*
 * Serializable record of one support issue: its id, message text and title.
 */
package app.dratato;

import java.io.Serializable;

public final class Issue implements Serializable {
    public String issueId;
    public String message;
    public String title;
}
