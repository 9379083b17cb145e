/*
 * Serializable jackpot entry, passed between screens as an intent extra.
 */
package app.jackpot.handlers;

import java.io.Serializable;

public final class JackpotData implements Serializable {
    public String starline_id;
    public String name;
    public String time;
    public String status;
}
