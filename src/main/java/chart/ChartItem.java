package chart;

import java.io.Serializable;

/**
 * A market of the home list, handed to its game dashboard, play screens and chart as the extra
 * "mDatagm". msgStatus is the market state the backend sends ("1" running, "2" closed).
 */
public class ChartItem implements Serializable {
    public String gameId;
    public String gameName;
    public String openTime;
    public String closeTime;
    public String msgStatus;
    public String openResult;
    public String closeResult;
    public String webChartUrl;
}
