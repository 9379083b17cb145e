/*
 * Fills a RecyclerView with one of ten numbered row kinds, and any other type value falls back to
 * StarLine game rows: bid history, languages, links, market charts, jackpot games, bank change
 * requests, credit and Dabit requests, passbook entries and StarLine bid history. The final type
 * field picks the kind once for the whole adapter. onCreateViewHolder inflates that kind's layout
 * and copies its child views into a holder, and onBindViewHolder casts the item at the position to
 * the class that kind expects and writes it into that holder. The items list, inflater and context
 * are shared public state: the type-only constructor leaves them unset, so the caller must assign
 * them before the list lays out. The two-argument constructor sets all three and fixes type 9.
 * Status codes arrive as strings or ints and are mapped to labels, colors, icons and click
 * listeners.
 */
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
import com.mh777.mhapp.R;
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

    /**
     * Set at construction and never changed. This field, not the viewType argument RecyclerView
     * passes, selects both the layout and the binding, so every row in one adapter instance is of
     * the same kind.
     */
    public final int type;
    /**
     * Read only by onCreateViewHolder, so it must be assigned before the first holder is created.
     */
    public LayoutInflater inflater;
    /**
     * Raw list whose element class depends on type: TradeItem for 0 and 9, LanguageItem for 1,
     * LinkItem for 2, ChartItem for 3, JackpotData for 4, HistoryItem for 5, CreditItem for 6,
     * DabitItem for 7, DateItem for 8 and StarLineGame for any other value. An element of another
     * class fails with ClassCastException when its row is bound.
     */
    public ArrayList items;
    /**
     * Source of the colors, drawables and strings used while binding, and of the stored
     * preferences read for chart rows.
     */
    public Context context;

    /**
     * Sets only the type. inflater, items and context stay null until the caller assigns them, so
     * calling getItemCount or onCreateViewHolder before that throws NullPointerException.
     */
    public MultiTypeListAdapter(int type) {
        super();
        this.type = type;
    }

    /**
     * Every branch, the default included, returns the list size, so the count does not depend on
     * type. An empty list gives zero rows and no bind calls.
     */
    @Override
    public final int getItemCount() {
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

    /**
     * Inflates the layout for this adapter's type without attaching it to the parent, as
     * RecyclerView requires, then looks each child up once and stores it in the holder so binding
     * never searches the view tree. The viewType argument plays no part.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        CardViewHolder cardItemViewHolder;
        TextView textView;
        ImageView imageView;
        ImageView imageView1;
        LinearLayout linearLayout;
        switch (this.type) {

            // Bid history row. The holder also keeps the close digits row itself, so binding can
            // hide the whole row when a bid has no close digits.
            case 0: {
                v = this.inflater.inflate(R.layout.item_bid_history, parent, false);
                GameViewHolder viewHolder = new GameViewHolder(v);
                viewHolder.statusText = v.findViewById(R.id.history_status);
                viewHolder.iconView = v.findViewById(R.id.history_status_icon);
                viewHolder.dateText = v.findViewById(R.id.history_date);
                viewHolder.gameNameText = v.findViewById(R.id.row_title);
                viewHolder.pointsText = v.findViewById(R.id.history_points);
                viewHolder.gameTypeText = v.findViewById(R.id.history_game_type);
                viewHolder.timeText = v.findViewById(R.id.history_time);
                viewHolder.amountText = v.findViewById(R.id.history_amount);
                viewHolder.closeDigitsRow = v.findViewById(R.id.history_close_row);
                viewHolder.openDigitsText = v.findViewById(R.id.history_open_digits);
                viewHolder.closeDigitsText = v.findViewById(R.id.history_close_digits);
                return viewHolder;
            }
            // Language card. The detail view shows the language code, and the card is kept because
            // binding attaches the click listener to it.
            case 1:
                v = this.inflater.inflate(R.layout.item_language, parent, false);
                cardItemViewHolder = new CardViewHolder(v);
                cardItemViewHolder.detailView = v.findViewById(R.id.language_code);
                cardItemViewHolder.titleView = v.findViewById(R.id.language_title);
                cardItemViewHolder.card = v.findViewById(R.id.language_card);
                return cardItemViewHolder;
            // Link card, with the same three-view shape as the language card but a different
            // holder class. The detail view shows the URL.
            case 2:
                v = this.inflater.inflate(R.layout.item_link, parent, false);
                CardItemViewHolder cardItemViewHolder1 = new CardItemViewHolder(v);
                cardItemViewHolder1.detailView = v.findViewById(R.id.link_url);
                cardItemViewHolder1.titleView = v.findViewById(R.id.link_title);
                cardItemViewHolder1.card = v.findViewById(R.id.link_card);
                return cardItemViewHolder1;

            // Market chart row. action_area becomes playImage and action_image the separately
            // shown action icon, and chart_layout is kept so binding can give it its own listener.
            case 3:
                v = this.inflater.inflate(R.layout.item_market, parent, false);
                ChartViewHolder imageViewHolder = new ChartViewHolder(v);
                imageViewHolder.nameText = v.findViewById(R.id.row_title);
                imageViewHolder.openTimeText = v.findViewById(R.id.open_time);
                imageViewHolder.closeTimeText = v.findViewById(R.id.close_time);
                imageViewHolder.openResultText = v.findViewById(R.id.open_result);
                imageViewHolder.closeResultText = v.findViewById(R.id.close_result);
                imageViewHolder.playImage = v.findViewById(R.id.action_area);
                imageViewHolder.actionImage = v.findViewById(R.id.action_image);
                linearLayout = v.findViewById(R.id.chart_layout);
                imageViewHolder.chartLayout = linearLayout;
                imageViewHolder.chartLabel = v.findViewById(R.id.chart_label);
                linearLayout = v.findViewById(R.id.market_row);
                imageViewHolder.statusText = v.findViewById(R.id.market_status);
                return imageViewHolder;
            // Jackpot game row. row_status holds the running or closed label, and the chart and
            // right layouts become the two tap targets that binding wires separately.
            case 4:
                v = this.inflater.inflate(R.layout.item_jackpot_game, parent, false);
                JackpotViewHolder jackpotViewHolder = new JackpotViewHolder(v);
                jackpotViewHolder.titleText = v.findViewById(R.id.row_title);
                jackpotViewHolder.timeText = v.findViewById(R.id.open_result);
                imageView = v.findViewById(R.id.jackpot_icon);
                jackpotViewHolder.leftLayout = v.findViewById(R.id.chart_layout);
                jackpotViewHolder.rightLayout = v.findViewById(R.id.jackpot_right_layout);
                jackpotViewHolder.amountText = v.findViewById(R.id.row_status);
                return jackpotViewHolder;
            // Bank change request row, with a highlight layout that binding shows or hides, plus a
            // status icon and label.
            case 5:
                v = this.inflater.inflate(R.layout.item_bank_change, parent, false);
                HistoryViewHolder historyViewHolder = new HistoryViewHolder(v);
                linearLayout = v.findViewById(R.id.highlight_layout);
                historyViewHolder.highlightLayout = linearLayout;
                imageView1 = v.findViewById(R.id.request_status_icon);
                historyViewHolder.statusIcon = imageView1;
                textView = v.findViewById(R.id.request_title);
                historyViewHolder.titleText = textView;
                textView = v.findViewById(R.id.request_status);
                historyViewHolder.statusText = textView;
                textView = v.findViewById(R.id.request_amount);
                historyViewHolder.amountText = textView;
                textView = v.findViewById(R.id.request_detail);
                historyViewHolder.detailText = textView;
                textView = v.findViewById(R.id.request_method);
                historyViewHolder.methodText = textView;
                textView = v.findViewById(R.id.request_reference);
                historyViewHolder.referenceText = textView;
                return historyViewHolder;
            // Credit request row. It has no holder, account, method or reference views, unlike the
            // Dabit row below.
            case 6:
                v = this.inflater.inflate(R.layout.item_deposit_history, parent, false);
                CreditViewHolder creditViewHolder = new CreditViewHolder(v);
                textView = v.findViewById(R.id.request_title);
                creditViewHolder.titleText = textView;
                imageView = v.findViewById(R.id.request_status_icon);
                creditViewHolder.statusIcon = imageView;
                textView = v.findViewById(R.id.request_status);
                creditViewHolder.statusText = textView;
                textView = v.findViewById(R.id.request_amount_value);
                creditViewHolder.amountText = textView;
                textView = v.findViewById(R.id.request_date);
                creditViewHolder.dateText = textView;
                textView = v.findViewById(R.id.request_type);
                creditViewHolder.typeText = textView;
                textView = v.findViewById(R.id.request_note);
                creditViewHolder.noteText = textView;
                return creditViewHolder;
            // Dabit request row: the credit fields plus holder, account, method and reference
            // views.
            case 7:
                v = this.inflater.inflate(R.layout.item_withdraw_history, parent, false);
                DabitViewHolder dabitViewHolder = new DabitViewHolder(v);
                textView = v.findViewById(R.id.request_title);
                dabitViewHolder.titleText = textView;
                imageView = v.findViewById(R.id.request_status_icon);
                dabitViewHolder.statusIcon = imageView;
                textView = v.findViewById(R.id.request_status);
                dabitViewHolder.statusText = textView;
                textView = v.findViewById(R.id.request_amount_value);
                dabitViewHolder.amountText = textView;
                textView = v.findViewById(R.id.request_date);
                dabitViewHolder.dateText = textView;
                textView = v.findViewById(R.id.request_type);
                dabitViewHolder.typeText = textView;
                textView = v.findViewById(R.id.request_note);
                dabitViewHolder.noteText = textView;
                textView = v.findViewById(R.id.request_holder);
                dabitViewHolder.holderText = textView;
                textView = v.findViewById(R.id.request_account);
                dabitViewHolder.accountText = textView;
                textView = v.findViewById(R.id.request_method);
                dabitViewHolder.methodText = textView;
                textView = v.findViewById(R.id.request_reference);
                dabitViewHolder.referenceText = textView;
                return dabitViewHolder;
            // Passbook row. The previous, changed and current amounts are separate views, so the
            // changed amount can get its own sign and color.
            case 8:
                v = this.inflater.inflate(R.layout.item_passbook, parent, false);
                DateViewHolder dateViewHolder = new DateViewHolder(v);
                textView = v.findViewById(R.id.passbook_date);
                dateViewHolder.dateText = textView;
                textView = v.findViewById(R.id.passbook_time);
                dateViewHolder.timeText = textView;
                textView = v.findViewById(R.id.passbook_note);
                dateViewHolder.noteText = textView;
                textView = v.findViewById(R.id.passbook_previous);
                dateViewHolder.previousAmountText = textView;
                textView = v.findViewById(R.id.passbook_amount);
                dateViewHolder.amountText = textView;
                textView = v.findViewById(R.id.passbook_current);
                dateViewHolder.currentAmountText = textView;
                return dateViewHolder;
            // StarLine bid history reuses the bid history layout, but its holder names map to
            // other ids. timeView is the status label, numberView the title, statusView the game
            // type, rateView the time and nameView the amount, matching how case 9 of
            // onBindViewHolder fills them.
            case 9: {
                v = this.inflater.inflate(R.layout.item_bid_history, parent, false);
                starline.ui.HistoryViewHolder starLineHistoryHolder = new starline.ui.HistoryViewHolder(v);
                starLineHistoryHolder.timeView = v.findViewById(R.id.history_status);
                starLineHistoryHolder.iconView = v.findViewById(R.id.history_status_icon);
                starLineHistoryHolder.dateView = v.findViewById(R.id.history_date);
                starLineHistoryHolder.numberView = v.findViewById(R.id.row_title);
                starLineHistoryHolder.amountView = v.findViewById(R.id.history_points);
                starLineHistoryHolder.statusView = v.findViewById(R.id.history_game_type);
                starLineHistoryHolder.rateView = v.findViewById(R.id.history_time);
                starLineHistoryHolder.nameView = v.findViewById(R.id.history_amount);
                starLineHistoryHolder.container = v.findViewById(R.id.history_close_row);
                starLineHistoryHolder.detailView = v.findViewById(R.id.history_open_digits);
                starLineHistoryHolder.pointsView = v.findViewById(R.id.history_close_digits);
                return starLineHistoryHolder;
            }
            // Any type outside 0 to 9 builds a StarLine game row. open_result becomes timeView and
            // row_status becomes dateView, which binding uses for the close time and the market
            // state label.
            default: {
                v = this.inflater.inflate(R.layout.item_starline_game, parent, false);
                starline.ui.GameViewHolder starLineViewHolder = new starline.ui.GameViewHolder(v);
                starLineViewHolder.titleView = v.findViewById(R.id.row_title);
                starLineViewHolder.timeView = v.findViewById(R.id.open_result);
                starLineViewHolder.rightContainer = v.findViewById(R.id.chart_layout);
                starLineViewHolder.leftContainer = v.findViewById(R.id.action_image);
                starLineViewHolder.dateView = v.findViewById(R.id.row_status);
                return starLineViewHolder;
            }
        }
    }

    /**
     * Casts the holder and the item at position to the classes that match type, then writes each
     * field from the item. Several branches return early on an unrecognised status code, and those
     * return paths leave the remaining status views of a reused holder as the previous bind set
     * them.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        switch (this.type) {

            // The title joins game name and session, so name Alpha with session OPEN reads "Alpha
            // (OPEN)". A null or empty session shows the name alone.
            case 0: {
                GameViewHolder gameViewHolder = (GameViewHolder) baseViewHolder;
                if (((TradeItem) this.items.get(position)).session != null && !((TradeItem) this.items.get(position)).session.equals("")) {
                    gameViewHolder.gameNameText.setText(((TradeItem) this.items.get(position)).gameName + " (" + ((TradeItem) this.items.get(position)).session + ")");
                } else {
                    gameViewHolder.gameNameText.setText(((TradeItem) this.items.get(position)).gameName);
                }
                gameViewHolder.gameTypeText.setText(((TradeItem) this.items.get(position)).gameType);
                gameViewHolder.pointsText.setText(((TradeItem) this.items.get(position)).points);
                gameViewHolder.openDigitsText.setText(((TradeItem) this.items.get(position)).openDigits);
                // An empty closeDigits hides the row and clears its text. Any
                // other value shows it again, which is needed because a reused
                // holder may have been hidden before. closeDigits must not be null here.
                if (((TradeItem) this.items.get(position)).closeDigits.equals("")) {
                    gameViewHolder.closeDigitsRow.setVisibility(View.GONE);
                    gameViewHolder.closeDigitsText.setText(null);
                } else {
                    gameViewHolder.closeDigitsRow.setVisibility(View.VISIBLE);
                    gameViewHolder.closeDigitsText.setText(((TradeItem) this.items.get(position)).closeDigits);
                }
                gameViewHolder.timeText.setText(((TradeItem) this.items.get(position)).time);
                // The amount goes through PriceFormatter.format before display, while points and
                // digits are shown exactly as given.
                gameViewHolder.amountText.setText(PriceFormatter.format(((TradeItem) this.items.get(position)).amount));
                gameViewHolder.dateText.setText(((TradeItem) this.items.get(position)).date);
                // The pending icon, label and color come first, so a reused holder shows them
                // unless a declared result replaces them. A result of "null", spelled out as text,
                // or an empty result counts as not yet settled. Only a real value goes on to the
                // win or loss check.
                gameViewHolder.statusText.setTextColor(this.context.getColor(R.color.result_pending));
                gameViewHolder.iconView.setImageDrawable(this.context.getDrawable(R.drawable.ic_bid_pending));
                gameViewHolder.statusText.setText(this.context.getString(R.string.bid_result_pending));
                if (!((TradeItem) this.items.get(position)).result.equals("null") && !((TradeItem) this.items.get(position)).result.equals(null) && !((TradeItem) this.items.get(position)).result.equals("")) {
                    int color;
                    // The declared flag that matters depends on the session. With no session or
                    // "CLOSE" it is closeDeclared, and with "OPEN" it is openDeclared. Any other
                    // session, or an undeclared one, returns and keeps the pending state.
                    if (TextUtils.isEmpty(((TradeItem) this.items.get(position)).session) && ((TradeItem) this.items.get(position)).closeDeclared.equals("1")) {
                        // winStatus "1" sets the win label and the good color, and "0" sets the
                        // loss label and the rejected color. Any other winStatus returns, so the
                        // pending icon, label and color set above stay.
                        if (((TradeItem) this.items.get(position)).winStatus.equals("1")) {
                            gameViewHolder.iconView.setImageDrawable(this.context.getDrawable(R.drawable.ic_bid_loss));
                            gameViewHolder.statusText.setText(this.context.getString(R.string.bid_result_win));
                            color = this.context.getColor(R.color.status_good);
                        } else if (((TradeItem) this.items.get(position)).winStatus.equals("0")) {
                            gameViewHolder.iconView.setImageDrawable(this.context.getDrawable(R.drawable.ic_bid_win));
                            gameViewHolder.statusText.setText(this.context.getString(R.string.bid_result_loss));
                            color = this.context.getColor(R.color.status_rejected);
                        } else {
                            return;
                        }
                    } else if ("OPEN".equals(((TradeItem) this.items.get(position)).session) && ((TradeItem) this.items.get(position)).openDeclared.equals("1")) {
                        if (((TradeItem) this.items.get(position)).winStatus.equals("1")) {
                            gameViewHolder.iconView.setImageDrawable(this.context.getDrawable(R.drawable.ic_bid_loss));
                            gameViewHolder.statusText.setText(this.context.getString(R.string.bid_result_win));
                            color = this.context.getColor(R.color.status_good);
                        } else if (((TradeItem) this.items.get(position)).winStatus.equals("0")) {
                            gameViewHolder.iconView.setImageDrawable(this.context.getDrawable(R.drawable.ic_bid_win));
                            gameViewHolder.statusText.setText(this.context.getString(R.string.bid_result_loss));
                            color = this.context.getColor(R.color.status_rejected);
                        } else {
                            return;
                        }
                    } else {
                        // Reached for any session other than empty or OPEN, and also for those two
                        // when their flag is not "1". An OPEN bid with openDeclared "0" and
                        // closeDeclared "1" therefore returns here and stays pending, because the
                        // session must equal CLOSE to go on. TextUtils.isEmpty treats a null
                        // session like an empty one.
                        if (!"CLOSE".equals(((TradeItem) this.items.get(position)).session) || !((TradeItem) this.items.get(position)).closeDeclared.equals("1")) {
                            return;
                        }
                        if (((TradeItem) this.items.get(position)).winStatus.equals("1")) {
                            gameViewHolder.iconView.setImageDrawable(this.context.getDrawable(R.drawable.ic_bid_loss));
                            gameViewHolder.statusText.setText(this.context.getString(R.string.bid_result_win));
                            color = this.context.getColor(R.color.status_good);
                        } else if (((TradeItem) this.items.get(position)).winStatus.equals("0")) {
                            gameViewHolder.iconView.setImageDrawable(this.context.getDrawable(R.drawable.ic_bid_win));
                            gameViewHolder.statusText.setText(this.context.getString(R.string.bid_result_loss));
                            color = this.context.getColor(R.color.status_rejected);
                        } else {
                            return;
                        }
                    }
                    // The color is applied once after the branches, so each settled path only
                    // chooses the value. The paths that return skip this line and keep the pending
                    // color.
                    gameViewHolder.statusText.setTextColor(color);
                }
                return;
            }
            case 1: {
                CardViewHolder cardViewHolder = (CardViewHolder) baseViewHolder;
                TextView titleView = cardViewHolder.titleView;
                titleView.setText(((LanguageItem) this.items.get(position)).langName);
                cardViewHolder.detailView.setText(((LanguageItem) this.items.get(position)).code);
                // The listener captures this adapter, the row position and a fixed code of 2. It
                // is replaced on every bind, so a recycled card acts on the position it now shows.
                ClickAction clickAction = new ClickAction(this, position, 2);
                cardViewHolder.card.setOnClickListener(clickAction);
                return;
            }
            case 2: {
                CardItemViewHolder cardItemViewHolder = (CardItemViewHolder) baseViewHolder;
                TextView titleView1 = cardItemViewHolder.titleView;
                titleView1.setText(((LinkItem) this.items.get(position)).label);
                cardItemViewHolder.detailView.setText(((LinkItem) this.items.get(position)).url);
                // Same wiring as the language card, but with code 4 passed to ClickAction.
                ClickAction clickAction1 = new ClickAction(this, position, 4);
                cardItemViewHolder.card.setOnClickListener(clickAction1);
                return;
            }
            case 3: {
                ChartViewHolder imageViewHolder = (ChartViewHolder) baseViewHolder;
                // Both play controls start not clickable and the action icon starts hidden. That
                // state stays when the stored playing status is neither "1" nor "0", so only "1"
                // turns them on.
                imageViewHolder.playImage.setClickable(false);
                ImageView actionImage = imageViewHolder.actionImage;
                actionImage.setClickable(false);
                actionImage.setVisibility(View.GONE);
                // The chart label is the fixed literal CHART rather than a resource string.
                imageViewHolder.chartLabel.setText("CHART");
                imageViewHolder.nameText.setText(String.valueOf(((ChartItem) this.items.get(position)).gameName));
                imageViewHolder.openTimeText.setText(((ChartItem) this.items.get(position)).openTime);
                imageViewHolder.closeTimeText.setText(((ChartItem) this.items.get(position)).closeTime);
                ChartItem imageItem = (ChartItem) this.items.get(position);
                imageViewHolder.openResultText.setText(((ChartItem) this.items.get(position)).openResult);
                // Missing results show placeholders: an empty open result becomes ***-* and an
                // empty close result becomes *-***.
                if (((ChartItem) this.items.get(position)).openResult.equals("")) {
                    imageViewHolder.openResultText.setText("***-*");
                }
                imageViewHolder.closeResultText.setText(((ChartItem) this.items.get(position)).closeResult);
                if (((ChartItem) this.items.get(position)).closeResult.equals("")) {
                    imageViewHolder.closeResultText.setText("*-***");
                }
                // The item's web chart URL is what the play listener receives as its market id
                // argument, alongside the game name.
                String marketId = ((ChartItem) this.items.get(position)).webChartUrl;
                String name = ((ChartItem) this.items.get(position)).gameName;
                Context context = this.context;
                // Play controls are only usable while the stored playing status is "1"
                if (PrefsUtil.getString(context, "plyingstatus").equals("1")) {
                    imageViewHolder.playImage.setClickable(true);
                    actionImage.setClickable(true);
                    actionImage.setVisibility(View.VISIBLE);
                } else if (PrefsUtil.getPreferences(context).getString("plyingstatus", "").equals("0")) {
                    imageViewHolder.playImage.setClickable(false);
                    actionImage.setClickable(false);
                    actionImage.setVisibility(View.GONE);
                }
                TextView statusText = imageViewHolder.statusText;
                int color;
                // Only msgStatus "2" marks the market closed, in the rejected color. Every other
                // value, empty included, shows running in the good color.
                if (imageItem.msgStatus.equals("2")) {
                    statusText.setText(R.string.market_closed);
                    color = context.getResources().getColor(R.color.status_rejected);
                } else {
                    statusText.setText(R.string.market_running);
                    color = context.getResources().getColor(R.color.status_good);
                }
                statusText.setTextColor(color);
                // Three listeners are replaced on each bind. The action area gets the play
                // listener, and ChartStatusClickListener is set with mode 0 on the action icon and
                // mode 1 on the chart layout, each holding the current item.
                imageViewHolder.playImage.setOnClickListener(new ChartPlayClickListener(this, marketId, name, 0));
                actionImage.setOnClickListener(new ChartStatusClickListener(this, imageItem, 0));
                imageViewHolder.chartLayout.setOnClickListener(new ChartStatusClickListener(this, imageItem, 1));
                return;
            }
            case 4: {
                JackpotViewHolder jackpotViewHolder = (JackpotViewHolder) baseViewHolder;
                // The item's name goes to the title, and its status field goes to the time view,
                // shown as ** when empty.
                jackpotViewHolder.titleText.setText(((JackpotData) this.items.get(position)).name);
                jackpotViewHolder.timeText.setText(((JackpotData) this.items.get(position)).status);
                if (((JackpotData) this.items.get(position)).status.equals("")) {
                    jackpotViewHolder.timeText.setText("**");
                }
                // The item's time field carries the market state. "2" shows closed in the rejected
                // color, any other value shows running in the win color, and the same string is
                // handed to both click listeners.
                String marketStatus = ((JackpotData) this.items.get(position)).time;
                int colorRes;
                if (marketStatus.equals("2")) {
                    jackpotViewHolder.amountText.setText(R.string.market_closed);
                    colorRes = R.color.status_rejected;
                } else {
                    jackpotViewHolder.amountText.setText(R.string.market_running);
                    colorRes = R.color.result_win;
                }
                jackpotViewHolder.amountText.setTextColor(this.context.getColor(colorRes));
                JackpotData jackpotData = (JackpotData) this.items.get(position);
                // The right and left layouts get separate listeners that differ only in their last
                // argument, 0 or 1.
                JackpotOpenClickListener cl = new JackpotOpenClickListener(this, marketStatus, jackpotData, 0);
                jackpotViewHolder.rightLayout.setOnClickListener(cl);
                jackpotViewHolder.leftLayout.setOnClickListener(new JackpotOpenClickListener(this, marketStatus, jackpotData, 1));
                return;
            }
            case 5: {
                HistoryViewHolder historyViewHolder = (HistoryViewHolder) baseViewHolder;
                // Only the value 1 makes the highlight visible; other values hide it.
                if (((HistoryItem) this.items.get(position)).highlight == 1) {
                    historyViewHolder.highlightLayout.setVisibility(View.VISIBLE);
                } else {
                    historyViewHolder.highlightLayout.setVisibility(View.GONE);
                }
                // Status 0 shows pending in the rejected color, 1 shows verified in the good
                // color, and 2 shows rejected with the pending icon. Any other status leaves the
                // icon and label untouched.
                if (((HistoryItem) this.items.get(position)).status == 0) {
                    historyViewHolder.statusIcon.setImageDrawable(this.context.getDrawable(R.drawable.ic_status_pending));
                    historyViewHolder.statusText.setText(this.context.getString(R.string.bank_status_pending));
                    historyViewHolder.statusText.setTextColor(this.context.getColor(R.color.status_rejected));
                } else if (((HistoryItem) this.items.get(position)).status == 1) {
                    historyViewHolder.statusIcon.setImageDrawable(this.context.getDrawable(R.drawable.ic_status_verified));
                    historyViewHolder.statusText.setText(this.context.getString(R.string.bank_status_verified));
                    historyViewHolder.statusText.setTextColor(this.context.getColor(R.color.status_good));
                } else {
                    if (((HistoryItem) this.items.get(position)).status == 2) {
                        historyViewHolder.statusIcon.setImageDrawable(this.context.getDrawable(R.drawable.ic_status_pending));
                        historyViewHolder.statusText.setText(this.context.getString(R.string.bank_status_rejected));
                        historyViewHolder.statusText.setTextColor(this.context.getColor(R.color.status_rejected));
                    }
                }
                // The text fields are written for every status value, since this case has no early
                // return.
                historyViewHolder.titleText.setText(((HistoryItem) this.items.get(position)).title);
                historyViewHolder.amountText.setText(((HistoryItem) this.items.get(position)).amount);
                historyViewHolder.detailText.setText(((HistoryItem) this.items.get(position)).detail);
                historyViewHolder.methodText.setText(((HistoryItem) this.items.get(position)).method);
                historyViewHolder.referenceText.setText(((HistoryItem) this.items.get(position)).reference);
                return;
            }
            case 8: {
                DateViewHolder dateViewHolder = (DateViewHolder) baseViewHolder;
                // time starts empty, so a parse failure below shows a blank time.
                String time = "";
                TextView dateView = dateViewHolder.dateText;
                String dateStr = ((DateItem) this.items.get(position)).dateTime;
                // The same dateTime text is parsed twice with the pattern dd MMM yyyy hh:mm:ss a
                // in English: once to print the day as dd/MM/yyyy, and once to print only hh:mm:ss
                // a. Text that does not match leaves date and time blank, and the rest of the row
                // still binds.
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
                dateViewHolder.timeText.setText(time);
                dateViewHolder.noteText.setText(((DateItem) this.items.get(position)).note);
                // The previous and current balances are prefixed with the currency symbol string
                // and are otherwise shown as stored.
                dateViewHolder.previousAmountText.setText(this.context.getString(R.string.currency_symbol) + ((DateItem) this.items.get(position)).previousAmount);
                dateViewHolder.currentAmountText.setText(this.context.getString(R.string.currency_symbol) + ((DateItem) this.items.get(position)).currentAmount);
                TextView textView3 = dateViewHolder.amountText;
                int color2;
                // Types "1" and "3" show the amount with the symbol in the win color. Type "2"
                // adds a leading minus, so amount 250 reads as minus, symbol, 250 in the rejected
                // color. Any other type returns without setting the amount text or its color.
                if (((DateItem) this.items.get(position)).type.equals("1")) {
                    textView3.setText(this.context.getString(R.string.currency_symbol) + ((DateItem) this.items.get(position)).amount);
                    color2 = ContextCompat.getColor(this.context, R.color.result_win);
                } else if (((DateItem) this.items.get(position)).type.equals("2")) {
                    textView3.setText("-" + this.context.getString(R.string.currency_symbol) + ((DateItem) this.items.get(position)).amount);
                    color2 = ContextCompat.getColor(this.context, R.color.status_rejected);
                } else {
                    if (!((DateItem) this.items.get(position)).type.equals("3")) {
                        return;
                    }
                    textView3.setText(this.context.getString(R.string.currency_symbol) + ((DateItem) this.items.get(position)).amount);
                    color2 = ContextCompat.getColor(this.context, R.color.result_win);
                }
                textView3.setTextColor(color2);
                return;
            }
            case 7: {
                DabitViewHolder dabitViewHolder = (DabitViewHolder) baseViewHolder;
                // Dabit status "0" is pending, "1" rejected and "2" approved. Pending and rejected
                // share the rejected color and the pending icon, and any other status leaves these
                // views untouched.
                if (((DabitItem) this.items.get(position)).status.equals("0")) {
                    dabitViewHolder.statusText.setTextColor(this.context.getColor(R.color.status_rejected));
                    dabitViewHolder.statusText.setText(this.context.getString(R.string.request_pending));
                    dabitViewHolder.statusIcon.setImageDrawable(this.context.getDrawable(R.drawable.ic_status_pending));
                } else if (((DabitItem) this.items.get(position)).status.equals("1")) {
                    dabitViewHolder.statusText.setTextColor(this.context.getColor(R.color.status_rejected));
                    dabitViewHolder.statusText.setText(this.context.getString(R.string.request_rejected));
                    dabitViewHolder.statusIcon.setImageDrawable(this.context.getDrawable(R.drawable.ic_status_pending));
                } else if (((DabitItem) this.items.get(position)).status.equals("2")) {
                    dabitViewHolder.statusText.setTextColor(this.context.getColor(R.color.status_good));
                    dabitViewHolder.statusText.setText(this.context.getString(R.string.request_approved));
                    dabitViewHolder.statusIcon.setImageDrawable(this.context.getDrawable(R.drawable.ic_status_verified));
                }
                dabitViewHolder.titleText.setText(((DabitItem) this.items.get(position)).title);
                dabitViewHolder.amountText.setText(this.context.getString(R.string.currency_symbol) + ((DabitItem) this.items.get(position)).amount);
                dabitViewHolder.dateText.setText(((DabitItem) this.items.get(position)).date);
                // The type label is the fixed literal Dabit rather than a resource string.
                dabitViewHolder.typeText.setText("Dabit");
                // The rejected note is written only when noteFlag is "1". Otherwise noteText is
                // not set at all on this bind.
                if (((DabitItem) this.items.get(position)).noteFlag.equals("1")) {
                    dabitViewHolder.noteText.setText(this.context.getString(R.string.withdraw_rejected_note));
                }
                dabitViewHolder.holderText.setText(((DabitItem) this.items.get(position)).holder);
                dabitViewHolder.accountText.setText(((DabitItem) this.items.get(position)).account);
                dabitViewHolder.methodText.setText(((DabitItem) this.items.get(position)).method);
                dabitViewHolder.referenceText.setText(((DabitItem) this.items.get(position)).reference);
                return;
            }
            case 6: {
                CreditViewHolder creditViewHolder = (CreditViewHolder) baseViewHolder;
                // Credit rows map "2" to rejected and "1" to approved, the reverse of the Dabit
                // order above. Only pending uses the request status icon.
                if (((CreditItem) this.items.get(position)).status.equals("0")) {
                    creditViewHolder.statusText.setTextColor(this.context.getColor(R.color.status_rejected));
                    creditViewHolder.statusText.setText(this.context.getString(R.string.request_pending));
                    creditViewHolder.statusIcon.setImageDrawable(this.context.getDrawable(R.drawable.ic_request_status));
                } else if (((CreditItem) this.items.get(position)).status.equals("2")) {
                    creditViewHolder.statusText.setTextColor(this.context.getColor(R.color.status_rejected));
                    creditViewHolder.statusText.setText(this.context.getString(R.string.request_rejected));
                    creditViewHolder.statusIcon.setImageDrawable(this.context.getDrawable(R.drawable.ic_status_pending));
                } else if (((CreditItem) this.items.get(position)).status.equals("1")) {
                    creditViewHolder.statusText.setTextColor(this.context.getColor(R.color.status_good));
                    creditViewHolder.statusText.setText(this.context.getString(R.string.request_approved));
                    creditViewHolder.statusIcon.setImageDrawable(this.context.getDrawable(R.drawable.ic_status_verified));
                }
                creditViewHolder.titleText.setText(((CreditItem) this.items.get(position)).title);
                creditViewHolder.amountText.setText(this.context.getString(R.string.currency_symbol) + ((CreditItem) this.items.get(position)).amount);
                creditViewHolder.dateText.setText(((CreditItem) this.items.get(position)).date);
                // As in the Dabit branch, the type label is a literal, and the note is written
                // only when noteFlag is "1".
                creditViewHolder.typeText.setText("Credit");
                if (((CreditItem) this.items.get(position)).noteFlag.equals("1")) {
                    creditViewHolder.noteText.setText(this.context.getString(R.string.deposit_rejected_note));
                }
                return;
            }
            case 9: {
                starline.ui.HistoryViewHolder gameViewHolder = (starline.ui.HistoryViewHolder) baseViewHolder;
                // Fills the same TradeItem fields as case 0, through the StarLine holder names set
                // up in onCreateViewHolder.
                if (((TradeItem) this.items.get(position)).session != null && !((TradeItem) this.items.get(position)).session.equals("")) {
                    gameViewHolder.numberView.setText(((TradeItem) this.items.get(position)).gameName + " (" + ((TradeItem) this.items.get(position)).session + ")");
                } else {
                    gameViewHolder.numberView.setText(((TradeItem) this.items.get(position)).gameName);
                }
                gameViewHolder.statusView.setText(((TradeItem) this.items.get(position)).gameType);
                gameViewHolder.amountView.setText(((TradeItem) this.items.get(position)).points);
                gameViewHolder.detailView.setText(((TradeItem) this.items.get(position)).openDigits);
                if (((TradeItem) this.items.get(position)).closeDigits.equals("")) {
                    gameViewHolder.container.setVisibility(View.GONE);
                    gameViewHolder.pointsView.setText(null);
                } else {
                    gameViewHolder.container.setVisibility(View.VISIBLE);
                    gameViewHolder.pointsView.setText(((TradeItem) this.items.get(position)).closeDigits);
                }
                gameViewHolder.rateView.setText(((TradeItem) this.items.get(position)).time);
                gameViewHolder.nameView.setText(PriceFormatter.format(((TradeItem) this.items.get(position)).amount));
                gameViewHolder.dateView.setText(((TradeItem) this.items.get(position)).date);
                // Unlike case 0 there is no pending preset. The pending look is written only when
                // the result is empty or "null", and with a result present only openDeclared is
                // checked, whatever the session.
                if (!((TradeItem) this.items.get(position)).result.equals("null") && !((TradeItem) this.items.get(position)).result.equals(null) && !((TradeItem) this.items.get(position)).result.equals("")) {
                    // When openDeclared is not "1", or winStatus is neither "1" nor "0", the icon,
                    // label and color keep whatever they showed before.
                    if (((TradeItem) this.items.get(position)).openDeclared.equals("1")) {
                        int color2;
                        if (((TradeItem) this.items.get(position)).winStatus.equals("1")) {
                            gameViewHolder.iconView.setImageDrawable(this.context.getDrawable(R.drawable.ic_bid_loss));
                            gameViewHolder.timeView.setText(this.context.getString(R.string.bid_result_win));
                            color2 = R.color.status_good;
                        } else {
                            if (!((TradeItem) this.items.get(position)).winStatus.equals("0")) {
                                return;
                            }
                            gameViewHolder.iconView.setImageDrawable(this.context.getDrawable(R.drawable.ic_bid_win));
                            gameViewHolder.timeView.setText(this.context.getString(R.string.bid_result_loss));
                            color2 = R.color.status_rejected;
                        }
                        gameViewHolder.timeView.setTextColor(this.context.getColor(color2));
                    }
                } else {
                    gameViewHolder.timeView.setTextColor(this.context.getColor(R.color.result_pending));
                    gameViewHolder.iconView.setImageDrawable(this.context.getDrawable(R.drawable.ic_bid_pending));
                    gameViewHolder.timeView.setText(this.context.getString(R.string.bid_result_pending));
                }
                return;
            }
            // StarLine game row. closeTime fills the time view and shows ***-* when empty, while
            // openTime is read as the market state, where "2" means closed in the rejected color.
            default: {
                starline.ui.GameViewHolder starLineViewHolder = (starline.ui.GameViewHolder) baseViewHolder;
                starLineViewHolder.titleView.setText(((StarLineGame) this.items.get(position)).gameName);
                starLineViewHolder.timeView.setText(((StarLineGame) this.items.get(position)).closeTime);
                if (((StarLineGame) this.items.get(position)).closeTime.equals("")) {
                    starLineViewHolder.timeView.setText("***-*");
                }
                String openTime = ((StarLineGame) this.items.get(position)).openTime;
                int colorRes;
                if (openTime.equals("2")) {
                    starLineViewHolder.dateView.setText(R.string.market_closed);
                    colorRes = R.color.status_rejected;
                } else {
                    starLineViewHolder.dateView.setText(R.string.market_running);
                    colorRes = R.color.result_win;
                }
                starLineViewHolder.dateView.setTextColor(this.context.getColor(colorRes));
                StarLineGame game = (StarLineGame) this.items.get(position);
                // The left and right containers get StarLineItemClickListener instances with the
                // same state string and game, differing only by 0 and 1.
                starLineViewHolder.leftContainer.setOnClickListener(new StarLineItemClickListener(this, openTime, game, 0));
                starLineViewHolder.rightContainer.setOnClickListener(new StarLineItemClickListener(this, openTime, game, 1));
                return;
            }
        }
    }

    /**
     * Builds a StarLine bid history adapter: it fixes type 9 and sets inflater, items and context
     * together, so no further assignment is needed before the list binds. The inflater is taken
     * from the given context.
     */
    public MultiTypeListAdapter(Context context, ArrayList items) {
        super();
        this.type = 9;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }
}
