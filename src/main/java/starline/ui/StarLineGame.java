/*
 * Serializable game record, so a whole game can travel as an Intent extra between screens.
 */
package starline.ui;

import java.io.Serializable;

public final class StarLineGame implements Serializable {
    public String openTime;
    public String gameName;
    public String closeTime;
    public String gameId;
}
