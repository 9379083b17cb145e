package com.mh777.mhapp.mainproject;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dratato.CardItemViewHolder;
import app.dratato.CardViewHolder;
import app.dratato.ClickAction;
import app.dratato.LanguageItem;
import app.dratato.LinkItem;
import chart.ChartPlayClickListener;
import chart.ChartStatusClickListener;
import chart.ChartViewHolder;
import chart.ChartItem;
import androidx.core.content.ContextCompat;
import formatting.PriceFormatter;
import history.CreditViewHolder;
import history.DabitViewHolder;
import history.DateViewHolder;
import history.HistoryViewHolder;
import historydata.CreditItem;
import historydata.DabitItem;
import historydata.DateItem;
import historydata.HistoryItem;
import app.jackpot.handlers.JackpotData;
import app.jackpot.handlers.JackpotOpenClickListener;
import app.jackpot.handlers.JackpotViewHolder;
import app.network.PrefsUtil;
import starline.ui.StarLineGame;
import starline.ui.StarLineItemClickListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

// One adapter class shared by several lists; "type" selects the row layout and how rows are bound.
public final class MultiTypeListAdapter extends RecyclerView.Adapter {

    public final int type;
    public LayoutInflater inflater;
    public ArrayList items;
    public Context context;

    /**
     * This constructor sets only the type. Inflater, items and context stay null until assigned,
     * and they must be set before the list asks for a count, a holder or a binding.
     */
    public MultiTypeListAdapter(int type) {
        super();
        this.type = type;
    }

    @Override
    public final int getItemCount() {
        // Every type returns the list size, so items must be non-null whatever the type. An empty
        // list shows no rows and never reaches the bind code.
        switch (this.type) {
            case 5:
            case 8:
            case 7:
            case 6:
            case 4:
            case 3:
            case 2:
            case 1:
                return this.items.size();
            default: {
                return this.items.size();
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        CardViewHolder cardItemViewHolder;
        TextView textView;
        ImageView imageView;
        ImageView imageView1;
        LinearLayout linearLayout;
        // The layout is chosen by the adapter-wide type, not by viewType, which is ignored. Every
        // row in one adapter instance therefore gets the same holder class, and every element in
        // items must be the matching item class.
        switch (this.type) {

            case 0: {
                // Each holder gets its views by id once, at creation, so binding only sets values
                // and never searches the layout again.
                v = this.inflater.inflate(2131558477, parent, false);
                GameViewHolder viewHolder = new GameViewHolder(v);
                viewHolder.textView1 = ((TextView) v.findViewById(2131361908));
                viewHolder.iconView = ((ImageView) v.findViewById(2131361909));
                viewHolder.textView2 = ((TextView) v.findViewById(2131361904));
                viewHolder.textView3 = ((TextView) v.findViewById(2131361941));
                viewHolder.textView4 = ((TextView) v.findViewById(2131362455));
                viewHolder.textView5 = ((TextView) v.findViewById(2131362433));
                viewHolder.textView7 = ((TextView) v.findViewById(2131361905));
                viewHolder.textView6 = ((TextView) v.findViewById(2131361939));
                viewHolder.rowView = v.findViewById(2131361942);
                viewHolder.textView8 = ((TextView) v.findViewById(2131361940));
                viewHolder.textView9 = ((TextView) v.findViewById(2131361938));
                return viewHolder;
            }
            case 1:
                v = this.inflater.inflate(2131558521, parent, false);
                cardItemViewHolder = new CardViewHolder(v);
                cardItemViewHolder.detailView = v.findViewById(2131362630);
                cardItemViewHolder.titleView = v.findViewById(2131362629);
                cardItemViewHolder.card = v.findViewById(2131361951);
                return cardItemViewHolder;
            case 2:
                v = this.inflater.inflate(2131558608, parent, false);
                CardItemViewHolder cardItemViewHolder1 = new CardItemViewHolder(v);
                cardItemViewHolder1.detailView = v.findViewById(2131362649);
                cardItemViewHolder1.titleView = v.findViewById(2131362609);
                cardItemViewHolder1.card = v.findViewById(2131361953);
                return cardItemViewHolder1;

            case 3:
                v = this.inflater.inflate(2131558529, parent, false);
                ChartViewHolder imageViewHolder = new ChartViewHolder(v);
                imageViewHolder.nameText = v.findViewById(2131361941);
                imageViewHolder.openTimeText = v.findViewById(2131362401);
                imageViewHolder.closeTimeText = v.findViewById(2131361988);
                imageViewHolder.openResultText = v.findViewById(2131362400);
                imageViewHolder.closeResultText = v.findViewById(2131361987);
                imageViewHolder.playImage = v.findViewById(2131361963);
                imageViewHolder.actionImage = v.findViewById(2131362451);
                linearLayout = v.findViewById(2131362248);
                imageViewHolder.chartLayout = linearLayout;
                imageViewHolder.chartLabel = v.findViewById(2131361978);
                linearLayout = v.findViewById(2131362279);
                imageViewHolder.statusText = v.findViewById(2131362454);
                return imageViewHolder;
            case 4:
                v = this.inflater.inflate(2131558520, parent, false);
                JackpotViewHolder jackpotViewHolder = new JackpotViewHolder(v);
                jackpotViewHolder.titleText = v.findViewById(2131361941);
                jackpotViewHolder.timeText = v.findViewById(2131362400);
                imageView = v.findViewById(2131361873);
                jackpotViewHolder.leftLayout = v.findViewById(2131362248);
                jackpotViewHolder.rightLayout = v.findViewById(2131362452);
                jackpotViewHolder.amountText = v.findViewById(2131362575);
                return jackpotViewHolder;
            case 5:
                v = this.inflater.inflate(2131558474, parent, false);
                HistoryViewHolder historyViewHolder = new HistoryViewHolder(v);
                linearLayout = v.findViewById(2131361862);
                historyViewHolder.highlightLayout = linearLayout;
                imageView1 = v.findViewById(2131362188);
                historyViewHolder.statusIcon = imageView1;
                textView = v.findViewById(2131362014);
                historyViewHolder.titleText = textView;
                textView = v.findViewById(2131362714);
                historyViewHolder.statusText = textView;
                textView = v.findViewById(2131362701);
                historyViewHolder.amountText = textView;
                textView = v.findViewById(2131362615);
                historyViewHolder.detailText = textView;
                textView = v.findViewById(2131362704);
                historyViewHolder.methodText = textView;
                textView = v.findViewById(2131362708);
                historyViewHolder.referenceText = textView;
                return historyViewHolder;
            case 6:
                v = this.inflater.inflate(2131558514, parent, false);
                CreditViewHolder creditViewHolder = new CreditViewHolder(v);
                textView = v.findViewById(2131362014);
                creditViewHolder.titleText = textView;
                imageView = v.findViewById(2131362188);
                creditViewHolder.statusIcon = imageView;
                textView = v.findViewById(2131362714);
                creditViewHolder.statusText = textView;
                textView = v.findViewById(2131362716);
                creditViewHolder.amountText = textView;
                textView = v.findViewById(2131362619);
                creditViewHolder.dateText = textView;
                textView = v.findViewById(2131362710);
                creditViewHolder.typeText = textView;
                textView = v.findViewById(2131362715);
                creditViewHolder.noteText = textView;
                return creditViewHolder;
            case 7:
                v = this.inflater.inflate(2131558515, parent, false);
                DabitViewHolder dabitViewHolder = new DabitViewHolder(v);
                textView = v.findViewById(2131362014);
                dabitViewHolder.titleText = textView;
                imageView = v.findViewById(2131362188);
                dabitViewHolder.statusIcon = imageView;
                textView = v.findViewById(2131362714);
                dabitViewHolder.statusText = textView;
                textView = v.findViewById(2131362716);
                dabitViewHolder.amountText = textView;
                textView = v.findViewById(2131362619);
                dabitViewHolder.dateText = textView;
                textView = v.findViewById(2131362710);
                dabitViewHolder.typeText = textView;
                textView = v.findViewById(2131362715);
                dabitViewHolder.noteText = textView;
                textView = v.findViewById(2131362698);
                dabitViewHolder.holderText = textView;
                textView = v.findViewById(2131362697);
                dabitViewHolder.accountText = textView;
                textView = v.findViewById(2131362704);
                dabitViewHolder.methodText = textView;
                textView = v.findViewById(2131362708);
                dabitViewHolder.referenceText = textView;
                return dabitViewHolder;
            case 8:
                v = this.inflater.inflate(2131558587, parent, false);
                DateViewHolder dateViewHolder = new DateViewHolder(v);
                textView = v.findViewById(2131362693);
                dateViewHolder.dateText = textView;
                textView = v.findViewById(2131362695);
                dateViewHolder.timeText = textView;
                textView = v.findViewById(2131362694);
                dateViewHolder.noteText = textView;
                textView = v.findViewById(2131362709);
                dateViewHolder.previousAmountText = textView;
                textView = v.findViewById(2131362712);
                dateViewHolder.amountText = textView;
                textView = v.findViewById(2131362702);
                dateViewHolder.currentAmountText = textView;
                return dateViewHolder;
            // Type 9 inflates the same layout and looks up the same ids as type 0. Only the holder
            // class and its field names differ, so a change to that layout affects both lists.
            case 9: {
                v = this.inflater.inflate(2131558477, parent, false);
                starline.ui.HistoryViewHolder starLineHistoryHolder = new starline.ui.HistoryViewHolder(v);
                starLineHistoryHolder.timeView = ((TextView) v.findViewById(2131361908));
                starLineHistoryHolder.iconView = ((ImageView) v.findViewById(2131361909));
                starLineHistoryHolder.dateView = ((TextView) v.findViewById(2131361904));
                starLineHistoryHolder.numberView = ((TextView) v.findViewById(2131361941));
                starLineHistoryHolder.amountView = ((TextView) v.findViewById(2131362455));
                starLineHistoryHolder.statusView = ((TextView) v.findViewById(2131362433));
                starLineHistoryHolder.rateView = ((TextView) v.findViewById(2131361905));
                starLineHistoryHolder.nameView = ((TextView) v.findViewById(2131361939));
                starLineHistoryHolder.container = v.findViewById(2131361942);
                starLineHistoryHolder.detailView = ((TextView) v.findViewById(2131361940));
                starLineHistoryHolder.pointsView = ((TextView) v.findViewById(2131361938));
                return starLineHistoryHolder;
            }
            // Any type not listed here falls through to the starline game layout. That covers 10
            // or a negative number, and its rows are then bound as StarLineGame items.
            default: {
                v = this.inflater.inflate(2131558599, parent, false);
                starline.ui.GameViewHolder starLineViewHolder = new starline.ui.GameViewHolder(v);
                starLineViewHolder.titleView = ((TextView) v.findViewById(2131361941));
                starLineViewHolder.timeView = ((TextView) v.findViewById(2131362400));
                starLineViewHolder.rightContainer = ((LinearLayout) v.findViewById(2131362248));
                starLineViewHolder.leftContainer = ((LinearLayout) v.findViewById(2131362451));
                starLineViewHolder.dateView = ((TextView) v.findViewById(2131362575));
                return starLineViewHolder;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        // Each case casts both the holder and the list element to the classes its type expects. An
        // element of another class throws ClassCastException at bind time.
        switch (this.type) {

            case 0: {
                GameViewHolder gameViewHolder = (GameViewHolder) baseViewHolder;
                // A null or empty session shows the bare game name. Otherwise the session is
                // appended in brackets, so gameName "Alpha" with session "OPEN" shows "Alpha
                // (OPEN)".
                if (((TradeItem) this.items.get(position)).session != null && !((TradeItem) this.items.get(position)).session.equals("")) {
                    gameViewHolder.textView3.setText(((CharSequence) (((TradeItem) this.items.get(position)).gameName + " (" + ((TradeItem) this.items.get(position)).session + ")")));
                } else {
                    gameViewHolder.textView3.setText(((CharSequence) ((TradeItem) this.items.get(position)).gameName));
                }
                gameViewHolder.textView5.setText(((CharSequence) ((TradeItem) this.items.get(position)).gameType));
                gameViewHolder.textView4.setText(((CharSequence) ((TradeItem) this.items.get(position)).points));
                gameViewHolder.textView8.setText(((CharSequence) ((TradeItem) this.items.get(position)).openDigits));
                // An empty closeDigits hides the row (8 is View.GONE) and clears its text. Any
                // other value shows it again (0 is View.VISIBLE), which is needed because a reused
                // holder may have been hidden before. closeDigits must not be null here.
                if (((TradeItem) this.items.get(position)).closeDigits.equals("")) {
                    gameViewHolder.rowView.setVisibility(8);
                    gameViewHolder.textView9.setText(null);
                } else {
                    gameViewHolder.rowView.setVisibility(0);
                    gameViewHolder.textView9.setText(((CharSequence) ((TradeItem) this.items.get(position)).closeDigits));
                }
                gameViewHolder.textView7.setText(((CharSequence) ((TradeItem) this.items.get(position)).time));
                // The amount is passed through PriceFormatter before display, while points and
                // digits are shown as raw strings.
                gameViewHolder.textView6.setText(((CharSequence) PriceFormatter.format(((TradeItem) this.items.get(position)).amount)));
                gameViewHolder.textView2.setText(((CharSequence) ((TradeItem) this.items.get(position)).date));
                // The pending icon, label and color come first, so a reused holder shows them
                // unless a declared result replaces them. A result of "null", spelled out as text,
                // or an empty result counts as not yet settled. Only a real value goes on to the
                // win or loss check.
                gameViewHolder.textView1.setTextColor(this.context.getColor(2131099781));
                gameViewHolder.iconView.setImageDrawable(this.context.getDrawable(2131230961));
                gameViewHolder.textView1.setText(((CharSequence) this.context.getString(2131951682)));
                if (!((TradeItem) this.items.get(position)).result.equals("null") && !((TradeItem) this.items.get(position)).result.equals(null) && !((TradeItem) this.items.get(position)).result.equals("")) {
                    int color;
                    // The declared flag that matters depends on the session. With no session or
                    // "CLOSE" it is closeDeclared, and with "OPEN" it is openDeclared. Any other
                    // session, or an undeclared one, returns and keeps the pending state.
                    if (TextUtils.isEmpty(((TradeItem) this.items.get(position)).session) && ((TradeItem) this.items.get(position)).closeDeclared.equals("1")) {
                        if (((TradeItem) this.items.get(position)).winStatus.equals("1")) {
                            gameViewHolder.iconView.setImageDrawable(this.context.getDrawable(2131231130));
                            gameViewHolder.textView1.setText(((CharSequence) this.context.getString(2131951688)));
                            color = this.context.getColor(2131099784);
                        } else if (((TradeItem) this.items.get(position)).winStatus.equals("0")) {
                            gameViewHolder.iconView.setImageDrawable(this.context.getDrawable(2131231129));
                            gameViewHolder.textView1.setText(((CharSequence) this.context.getString(2131951683)));
                            color = this.context.getColor(2131100469);
                        } else {
                            // A winStatus other than "1" or "0" returns here, before the color
                            // line is reached.
                            return;
                        }
                    } else if ("OPEN".equals(((TradeItem) this.items.get(position)).session) && ((TradeItem) this.items.get(position)).openDeclared.equals("1")) {
                        if (((TradeItem) this.items.get(position)).winStatus.equals("1")) {
                            gameViewHolder.iconView.setImageDrawable(this.context.getDrawable(2131231130));
                            gameViewHolder.textView1.setText(((CharSequence) this.context.getString(2131951688)));
                            color = this.context.getColor(2131099784);
                        } else if (((TradeItem) this.items.get(position)).winStatus.equals("0")) {
                            gameViewHolder.iconView.setImageDrawable(this.context.getDrawable(2131231129));
                            gameViewHolder.textView1.setText(((CharSequence) this.context.getString(2131951683)));
                            color = this.context.getColor(2131100469);
                        } else {
                            return;
                        }
                    } else {
                        if (!"CLOSE".equals(((TradeItem) this.items.get(position)).session) || !((TradeItem) this.items.get(position)).closeDeclared.equals("1")) {
                            return;
                        }
                        if (((TradeItem) this.items.get(position)).winStatus.equals("1")) {
                            gameViewHolder.iconView.setImageDrawable(this.context.getDrawable(2131231130));
                            gameViewHolder.textView1.setText(((CharSequence) this.context.getString(2131951688)));
                            color = this.context.getColor(2131099784);
                        } else if (((TradeItem) this.items.get(position)).winStatus.equals("0")) {
                            gameViewHolder.iconView.setImageDrawable(this.context.getDrawable(2131231129));
                            gameViewHolder.textView1.setText(((CharSequence) this.context.getString(2131951683)));
                            color = this.context.getColor(2131100469);
                        } else {
                            return;
                        }
                    }
                    gameViewHolder.textView1.setTextColor(color);
                }
                return;
            }
            case 1: {
                CardViewHolder cardViewHolder = (CardViewHolder) baseViewHolder;
                TextView titleView = cardViewHolder.titleView;
                titleView.setText(((CharSequence) ((LanguageItem) this.items.get(position)).langName));
                cardViewHolder.detailView.setText(((CharSequence) ((LanguageItem) this.items.get(position)).code));
                // The listener is rebuilt on each bind with the current position. The last
                // argument is 2 here and 4 in the link list, which lets one click class handle
                // both lists.
                ClickAction clickAction = new ClickAction(this, position, 2);
                cardViewHolder.card.setOnClickListener(clickAction);
                return;
            }
            case 2: {
                CardItemViewHolder cardItemViewHolder = (CardItemViewHolder) baseViewHolder;
                TextView titleView1 = cardItemViewHolder.titleView;
                titleView1.setText(((CharSequence) ((LinkItem) this.items.get(position)).label));
                cardItemViewHolder.detailView.setText(((CharSequence) ((LinkItem) this.items.get(position)).url));
                ClickAction clickAction1 = new ClickAction(this, position, 4);
                cardItemViewHolder.card.setOnClickListener(clickAction1);
                return;
            }
            case 3: {
                ChartViewHolder imageViewHolder = (ChartViewHolder) baseViewHolder;
                // Both play controls are first reset to not clickable and the action image to
                // hidden. A reused holder thus starts from the locked state, and a stored status
                // that is neither "1" nor "0" keeps it.
                imageViewHolder.playImage.setClickable(false);
                ImageView actionImage = imageViewHolder.actionImage;
                actionImage.setClickable(false);
                actionImage.setVisibility(8);
                // The label text is fixed here rather than read from the item, so every row shows
                // the same caption.
                imageViewHolder.chartLabel.setText(((CharSequence) "CHART"));
                imageViewHolder.nameText.setText(((CharSequence) String.valueOf(((ChartItem) this.items.get(position)).gameName)));
                imageViewHolder.openTimeText.setText(((CharSequence) ((ChartItem) this.items.get(position)).openTime));
                imageViewHolder.closeTimeText.setText(((CharSequence) ((ChartItem) this.items.get(position)).closeTime));
                ChartItem imageItem = (ChartItem) this.items.get(position);
                imageViewHolder.openResultText.setText(((CharSequence) ((ChartItem) this.items.get(position)).openResult));
                // An empty open result is replaced by the placeholder "***-*", and an empty close
                // result by "*-***". Both fields must be non-null for the equals check.
                if (((ChartItem) this.items.get(position)).openResult.equals("")) {
                    imageViewHolder.openResultText.setText(((CharSequence) "***-*"));
                }
                imageViewHolder.closeResultText.setText(((CharSequence) ((ChartItem) this.items.get(position)).closeResult));
                if (((ChartItem) this.items.get(position)).closeResult.equals("")) {
                    imageViewHolder.closeResultText.setText(((CharSequence) "*-***"));
                }
                String marketId = ((ChartItem) this.items.get(position)).webChartUrl;
                String name = ((ChartItem) this.items.get(position)).gameName;
                Context context = this.context;
                // Play controls are only usable while the stored playing status is "1"
                if (PrefsUtil.getString(context, "plyingstatus").equals("1")) {
                    imageViewHolder.playImage.setClickable(true);
                    actionImage.setClickable(true);
                    actionImage.setVisibility(0);
                } else if (PrefsUtil.getPreferences(context).getString("plyingstatus", "").equals("0")) {
                    imageViewHolder.playImage.setClickable(false);
                    actionImage.setClickable(false);
                    actionImage.setVisibility(8);
                }
                TextView statusText = imageViewHolder.statusText;
                int color;
                // A marketStatus of "2" gets one label and color. Every other value, including an
                // empty one, gets the other pair.
                if (imageItem.msgStatus.equals("2")) {
                    statusText.setText(2131951730);
                    color = context.getResources().getColor(2131100469);
                } else {
                    statusText.setText(2131952075);
                    color = context.getResources().getColor(2131099784);
                }
                statusText.setTextColor(color);
                // New listeners are created on every bind so that each captures this row's market
                // id, name and item rather than those of an earlier row. The final argument tells
                // the listener which view was tapped: 0 for the action image, 1 for the chart
                // layout.
                imageViewHolder.playImage.setOnClickListener(new ChartPlayClickListener(this, marketId, name, 0));
                actionImage.setOnClickListener(new ChartStatusClickListener(this, imageItem, 0));
                imageViewHolder.chartLayout.setOnClickListener(new ChartStatusClickListener(this, imageItem, 1));
                return;
            }
            case 4: {
                JackpotViewHolder jackpotViewHolder = (JackpotViewHolder) baseViewHolder;
                jackpotViewHolder.titleText.setText(((CharSequence) ((JackpotData) this.items.get(position)).name));
                jackpotViewHolder.timeText.setText(((CharSequence) ((JackpotData) this.items.get(position)).status));
                // An empty status shows "**" in place of blank text.
                if (((JackpotData) this.items.get(position)).status.equals("")) {
                    jackpotViewHolder.timeText.setText(((CharSequence) "**"));
                }
                String marketStatus = ((JackpotData) this.items.get(position)).time;
                int colorRes;
                // "2" selects the first label and color. Any other marketStatus gets the second
                // pair, whose color differs from the one used in the chart list.
                if (marketStatus.equals("2")) {
                    jackpotViewHolder.amountText.setText(2131951730);
                    colorRes = 2131100469;
                } else {
                    jackpotViewHolder.amountText.setText(2131952075);
                    colorRes = 2131099783;
                }
                jackpotViewHolder.amountText.setTextColor(this.context.getColor(colorRes));
                JackpotData jackpotData = (JackpotData) this.items.get(position);
                // The same marketStatus and item go to both listeners. The last argument is 1 for
                // the left layout and 0 for the right one, so a single listener class can tell the
                // two taps apart.
                JackpotOpenClickListener cl = new JackpotOpenClickListener(this, marketStatus, jackpotData, 0);
                jackpotViewHolder.rightLayout.setOnClickListener(cl);
                jackpotViewHolder.leftLayout.setOnClickListener(new JackpotOpenClickListener(this, marketStatus, jackpotData, 1));
                return;
            }
            case 5: {
                HistoryViewHolder historyViewHolder = (HistoryViewHolder) baseViewHolder;
                // Only the value 1 makes the highlight visible; other values hide it.
                if (((HistoryItem) this.items.get(position)).highlight == 1) {
                    historyViewHolder.highlightLayout.setVisibility(0);
                } else {
                    historyViewHolder.highlightLayout.setVisibility(8);
                }
                // Status is an int here, unlike the string statuses of the credit and debit rows.
                // The values 0 and 2 share the same icon and color but use different labels, and
                // values outside 0..2 leave the status views unchanged.
                if (((HistoryItem) this.items.get(position)).status == 0) {
                    historyViewHolder.statusIcon.setImageDrawable(this.context.getDrawable(2131230899));
                    historyViewHolder.statusText.setText(((CharSequence) this.context.getString(2131951650)));
                    historyViewHolder.statusText.setTextColor(this.context.getColor(2131100469));
                } else if (((HistoryItem) this.items.get(position)).status == 1) {
                    historyViewHolder.statusIcon.setImageDrawable(this.context.getDrawable(2131230936));
                    historyViewHolder.statusText.setText(((CharSequence) this.context.getString(2131951651)));
                    historyViewHolder.statusText.setTextColor(this.context.getColor(2131099784));
                } else {
                    if (((HistoryItem) this.items.get(position)).status == 2) {
                        historyViewHolder.statusIcon.setImageDrawable(this.context.getDrawable(2131230899));
                        historyViewHolder.statusText.setText(((CharSequence) this.context.getString(2131951649)));
                        historyViewHolder.statusText.setTextColor(this.context.getColor(2131100469));
                    }
                }
                historyViewHolder.titleText.setText(((CharSequence) ((HistoryItem) this.items.get(position)).title));
                historyViewHolder.amountText.setText(((CharSequence) ((HistoryItem) this.items.get(position)).amount));
                historyViewHolder.detailText.setText(((CharSequence) ((HistoryItem) this.items.get(position)).detail));
                historyViewHolder.methodText.setText(((CharSequence) ((HistoryItem) this.items.get(position)).method));
                historyViewHolder.referenceText.setText(((CharSequence) ((HistoryItem) this.items.get(position)).reference));
                return;
            }
            case 8: {
                DateViewHolder dateViewHolder = (DateViewHolder) baseViewHolder;
                String time = "";
                TextView dateView = dateViewHolder.dateText;
                String dateStr = ((DateItem) this.items.get(position)).dateTime;
                // The stored dateTime is parsed with the pattern "dd MMM yyyy hh:mm:ss a". It is
                // shown once as dd/MM/yyyy and once as hh:mm:ss a. Locale.ENGLISH keeps the month
                // abbreviation and the AM/PM marker parsing the same on devices set to other
                // languages.
                DateFormat inputFormat = new SimpleDateFormat("dd MMM yyyy hh:mm:ss a", Locale.ENGLISH);
                DateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                String date;
                try {
                    date = outputFormat.format(inputFormat.parse(dateStr));
                } catch (ParseException e) {
                    e.printStackTrace();
                    date = "";
                }
                dateView.setText(date);
                String timeStr = ((DateItem) this.items.get(position)).dateTime;
                DateFormat sourceFormat = new SimpleDateFormat("dd MMM yyyy hh:mm:ss a", Locale.ENGLISH);
                DateFormat targetFormat = new SimpleDateFormat("hh:mm:ss a", Locale.ENGLISH);
                try {
                    time = targetFormat.format(sourceFormat.parse(timeStr));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dateViewHolder.timeText.setText(((CharSequence) time));
                dateViewHolder.noteText.setText(((CharSequence) ((DateItem) this.items.get(position)).note));
                // Previous, current and change amounts are all prefixed with the same string
                // resource, and the amount strings are appended as they are. Type "1" and type "3"
                // render identically, and type "2" puts a minus sign before the prefix.
                dateViewHolder.previousAmountText.setText(((CharSequence) (this.context.getString(2131951616) + ((DateItem) this.items.get(position)).previousAmount)));
                dateViewHolder.currentAmountText.setText(((CharSequence) (this.context.getString(2131951616) + ((DateItem) this.items.get(position)).currentAmount)));
                TextView textView3 = dateViewHolder.amountText;
                int color2;
                if (((DateItem) this.items.get(position)).type.equals("1")) {
                    textView3.setText(((CharSequence) (this.context.getString(2131951616) + ((DateItem) this.items.get(position)).amount)));
                    color2 = ContextCompat.getColor(this.context, 2131099783);
                } else if (((DateItem) this.items.get(position)).type.equals("2")) {
                    textView3.setText(((CharSequence) ("-" + this.context.getString(2131951616) + ((DateItem) this.items.get(position)).amount)));
                    color2 = ContextCompat.getColor(this.context, 2131100469);
                } else {
                    // A type other than "1", "2" or "3" returns before the amount text and color
                    // are set.
                    if (!((DateItem) this.items.get(position)).type.equals("3")) {
                        return;
                    }
                    textView3.setText(((CharSequence) (this.context.getString(2131951616) + ((DateItem) this.items.get(position)).amount)));
                    color2 = ContextCompat.getColor(this.context, 2131099783);
                }
                textView3.setTextColor(color2);
                return;
            }
            case 7: {
                DabitViewHolder dabitViewHolder = (DabitViewHolder) baseViewHolder;
                // Debit statuses "0" and "1" share the same color and icon but use different
                // labels. "2" uses the other pair, and any other value leaves the status views
                // unchanged.
                if (((DabitItem) this.items.get(position)).status.equals("0")) {
                    dabitViewHolder.statusText.setTextColor(this.context.getColor(2131100469));
                    dabitViewHolder.statusText.setText(((CharSequence) this.context.getString(2131952042)));
                    dabitViewHolder.statusIcon.setImageDrawable(this.context.getDrawable(2131230899));
                } else if (((DabitItem) this.items.get(position)).status.equals("1")) {
                    dabitViewHolder.statusText.setTextColor(this.context.getColor(2131100469));
                    dabitViewHolder.statusText.setText(((CharSequence) this.context.getString(2131952069)));
                    dabitViewHolder.statusIcon.setImageDrawable(this.context.getDrawable(2131230899));
                } else if (((DabitItem) this.items.get(position)).status.equals("2")) {
                    dabitViewHolder.statusText.setTextColor(this.context.getColor(2131099784));
                    dabitViewHolder.statusText.setText(((CharSequence) this.context.getString(2131952062)));
                    dabitViewHolder.statusIcon.setImageDrawable(this.context.getDrawable(2131230936));
                }
                dabitViewHolder.titleText.setText(((CharSequence) ((DabitItem) this.items.get(position)).title));
                dabitViewHolder.amountText.setText(((CharSequence) (this.context.getString(2131951616) + ((DabitItem) this.items.get(position)).amount)));
                dabitViewHolder.dateText.setText(((CharSequence) ((DabitItem) this.items.get(position)).date));
                // The type label is a fixed literal rather than a resource, so it does not follow
                // the app's language.
                dabitViewHolder.typeText.setText(((CharSequence) "Dabit"));
                // Only a noteFlag of "1" writes the note. Other values leave the note view's text
                // as it was, and noteFlag must be non-null.
                if (((DabitItem) this.items.get(position)).noteFlag.equals("1")) {
                    dabitViewHolder.noteText.setText(((CharSequence) this.context.getString(2131951676)));
                }
                dabitViewHolder.holderText.setText(((CharSequence) ((DabitItem) this.items.get(position)).holder));
                dabitViewHolder.accountText.setText(((CharSequence) ((DabitItem) this.items.get(position)).account));
                dabitViewHolder.methodText.setText(((CharSequence) ((DabitItem) this.items.get(position)).method));
                dabitViewHolder.referenceText.setText(((CharSequence) ((DabitItem) this.items.get(position)).reference));
                return;
            }
            case 6: {
                CreditViewHolder creditViewHolder = (CreditViewHolder) baseViewHolder;
                // For credit rows the label and icon pairing differs from debit rows. "1" takes
                // the label that debit gives to "2", and "2" takes the label that debit gives to
                // "1".
                if (((CreditItem) this.items.get(position)).status.equals("0")) {
                    creditViewHolder.statusText.setTextColor(this.context.getColor(2131100469));
                    creditViewHolder.statusText.setText(((CharSequence) this.context.getString(2131952042)));
                    creditViewHolder.statusIcon.setImageDrawable(this.context.getDrawable(2131231101));
                } else if (((CreditItem) this.items.get(position)).status.equals("2")) {
                    creditViewHolder.statusText.setTextColor(this.context.getColor(2131100469));
                    creditViewHolder.statusText.setText(((CharSequence) this.context.getString(2131952069)));
                    creditViewHolder.statusIcon.setImageDrawable(this.context.getDrawable(2131230899));
                } else if (((CreditItem) this.items.get(position)).status.equals("1")) {
                    creditViewHolder.statusText.setTextColor(this.context.getColor(2131099784));
                    creditViewHolder.statusText.setText(((CharSequence) this.context.getString(2131952062)));
                    creditViewHolder.statusIcon.setImageDrawable(this.context.getDrawable(2131230936));
                }
                creditViewHolder.titleText.setText(((CharSequence) ((CreditItem) this.items.get(position)).title));
                creditViewHolder.amountText.setText(((CharSequence) (this.context.getString(2131951616) + ((CreditItem) this.items.get(position)).amount)));
                creditViewHolder.dateText.setText(((CharSequence) ((CreditItem) this.items.get(position)).date));
                // As with debit rows, this fixed literal is not localized.
                creditViewHolder.typeText.setText(((CharSequence) "Credit"));
                // Only a noteFlag of "1" sets the note text, using a different string resource
                // from the debit note.
                if (((CreditItem) this.items.get(position)).noteFlag.equals("1")) {
                    creditViewHolder.noteText.setText(((CharSequence) this.context.getString(2131952139)));
                }
                return;
            }
            case 9: {
                starline.ui.HistoryViewHolder gameViewHolder = (starline.ui.HistoryViewHolder) baseViewHolder;
                if (((TradeItem) this.items.get(position)).session != null && !((TradeItem) this.items.get(position)).session.equals("")) {
                    gameViewHolder.numberView.setText(((CharSequence) (((TradeItem) this.items.get(position)).gameName + " (" + ((TradeItem) this.items.get(position)).session + ")")));
                } else {
                    gameViewHolder.numberView.setText(((CharSequence) ((TradeItem) this.items.get(position)).gameName));
                }
                gameViewHolder.statusView.setText(((CharSequence) ((TradeItem) this.items.get(position)).gameType));
                gameViewHolder.amountView.setText(((CharSequence) ((TradeItem) this.items.get(position)).points));
                gameViewHolder.detailView.setText(((CharSequence) ((TradeItem) this.items.get(position)).openDigits));
                if (((TradeItem) this.items.get(position)).closeDigits.equals("")) {
                    gameViewHolder.container.setVisibility(8);
                    gameViewHolder.pointsView.setText(null);
                } else {
                    gameViewHolder.container.setVisibility(0);
                    gameViewHolder.pointsView.setText(((CharSequence) ((TradeItem) this.items.get(position)).closeDigits));
                }
                gameViewHolder.rateView.setText(((CharSequence) ((TradeItem) this.items.get(position)).time));
                gameViewHolder.nameView.setText(((CharSequence) PriceFormatter.format(((TradeItem) this.items.get(position)).amount)));
                gameViewHolder.dateView.setText(((CharSequence) ((TradeItem) this.items.get(position)).date));
                // Starline history checks only openDeclared, whatever the session. If the result
                // is present but openDeclared is not "1", the status views are left untouched.
                if (!((TradeItem) this.items.get(position)).result.equals("null") && !((TradeItem) this.items.get(position)).result.equals(null) && !((TradeItem) this.items.get(position)).result.equals("")) {
                    if (((TradeItem) this.items.get(position)).openDeclared.equals("1")) {
                        int color2;
                        if (((TradeItem) this.items.get(position)).winStatus.equals("1")) {
                            gameViewHolder.iconView.setImageDrawable(this.context.getDrawable(2131231130));
                            gameViewHolder.timeView.setText(((CharSequence) this.context.getString(2131951688)));
                            // Here color2 holds a resource id and is resolved only once, below,
                            // unlike the type 0 branch, which resolves colors right away.
                            color2 = 2131099784;
                        } else {
                            // A winStatus other than "1" or "0" returns before the color is
                            // applied.
                            if (!((TradeItem) this.items.get(position)).winStatus.equals("0")) {
                                return;
                            }
                            gameViewHolder.iconView.setImageDrawable(this.context.getDrawable(2131231129));
                            gameViewHolder.timeView.setText(((CharSequence) this.context.getString(2131951683)));
                            color2 = 2131100469;
                        }
                        gameViewHolder.timeView.setTextColor(this.context.getColor(color2));
                    }
                } else {
                    gameViewHolder.timeView.setTextColor(this.context.getColor(2131099781));
                    gameViewHolder.iconView.setImageDrawable(this.context.getDrawable(2131230961));
                    gameViewHolder.timeView.setText(((CharSequence) this.context.getString(2131951682)));
                }
                return;
            }
            default: {
                starline.ui.GameViewHolder starLineViewHolder = (starline.ui.GameViewHolder) baseViewHolder;
                starLineViewHolder.titleView.setText(((CharSequence) ((StarLineGame) this.items.get(position)).gameName));
                starLineViewHolder.timeView.setText(((CharSequence) ((StarLineGame) this.items.get(position)).closeTime));
                // An empty closeTime shows the placeholder "***-*". closeTime must be non-null.
                if (((StarLineGame) this.items.get(position)).closeTime.equals("")) {
                    starLineViewHolder.timeView.setText(((CharSequence) "***-*"));
                }
                // The status label, the color and both listeners are driven by the openTime field.
                // "2" selects the first label and color, and any other value the second.
                String openTime = ((StarLineGame) this.items.get(position)).openTime;
                int colorRes;
                if (openTime.equals("2")) {
                    starLineViewHolder.dateView.setText(2131951730);
                    colorRes = 2131100469;
                } else {
                    starLineViewHolder.dateView.setText(2131952075);
                    colorRes = 2131099783;
                }
                starLineViewHolder.dateView.setTextColor(this.context.getColor(colorRes));
                StarLineGame game = (StarLineGame) this.items.get(position);
                // The last listener argument marks which container was tapped: 0 for the left one,
                // 1 for the right one. Both listeners receive the same openTime and game.
                starLineViewHolder.leftContainer.setOnClickListener(new StarLineItemClickListener(this, openTime, game, 0));
                starLineViewHolder.rightContainer.setOnClickListener(new StarLineItemClickListener(this, openTime, game, 1));
                return;
            }
        }
    }

    /**
     * This constructor always selects type 9, the starline history rows. It takes the inflater
     * from the given context, and it keeps the given list as the data source rather than copying
     * it.
     */
    public MultiTypeListAdapter(Context context, ArrayList items) {
        super();
        this.type = 9;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }
}
