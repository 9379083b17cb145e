/*
 * Holds three role-dependent slots (primary, secondary, tertiary) and uses them either as a layout
 * measuring helper, a builder for background work requests, or a network callback for MPIN
 * updates, payment links and order creation. As a layout helper it measures each constraint widget
 * through a Measurer, writes the measured size back, and lays out the container kept in tertiary.
 * As a builder it holds an id, a WorkSpec and a tag set, checks expedited rules in build(), then
 * prepares a fresh id and spec for the next build. As a callback it reads the response body by
 * type, updates preferences or screens, and dismisses the loader held in one of the slots.
 */
package app.task;

import app.network.GatewayOrderCallback;
import app.network.PrefsUtil;
import app.network.ResultHandler;
import app.network.WorkSpec;

import com.google.gson.JsonObject;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.work.OverwritingInputMerger;

import com.mh777.mhapp.point.AddPointActivity;
import com.mh777.mhapp.utils.RequestSigner;

import app.network2.ApiClient;

import api.ApiUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import dialog.DialogViews;

import collection.CollectionsUtil;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Response;

import app.ui.login.MpinEntryFragment;

import widgets.ConstraintWidget;
import widgets.ConstraintWidgetContainer;

import measure.MeasureResult;

import app.payment.PaymentResponse;

import layout.Measurer;

import work.Constraints;
import work.Data;
import work.WorkRequest;

public final class ProfileState implements Callback {
    // Role of this instance: 1 = MPIN update callback, 2 = payment link callback,
    // 4 = measure helper, 5 = work request builder, any other value = order callback.
    public final int type;
    /**
     * The three slots have no fixed type; each role casts them to its own types, so passing a
     * value of the wrong kind for the chosen role fails with ClassCastException only when the slot
     * is first used.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Only type 6 gets starting values here, two empty lists; every other type leaves all three
     * slots null until the caller fills them.
     */
    public ProfileState(int type) {
        this.type = type;
        switch (type) {
            case 6:
                primary = Collections.emptyList();
                secondary = Collections.emptyList();
                return;
            default:
                return;
        }
    }

    /**
     * Layout role: tertiary is the container to lay out, primary collects match-constraint
     * children, and secondary is one MeasureResult reused by every measure() call.
     */
    public ProfileState(ConstraintWidgetContainer constraintWidgetContainer) {
        type = 4;
        tertiary = constraintWidgetContainer;
        primary = new ArrayList();
        secondary = new MeasureResult();
    }

    /**
     * Fills the shared MeasureResult from the widget, lets the Measurer fill the measured fields,
     * copies size, baseline flag and baseline distance back onto the widget, and returns whether
     * the measurer asked for another solver pass.
     */
    public boolean measure(int level, ConstraintWidget widget, Measurer measurer) {
        MeasureResult measure = (MeasureResult) secondary;
        int[] tmp = widget.listDimensionBehaviors;

        measure.horizontalBehavior = tmp[0];
        measure.verticalBehavior = tmp[1];
        measure.horizontalDimension = widget.getWidth();
        measure.verticalDimension = widget.getHeight();
        measure.measuredNeedsSolverPass = false;
        measure.measureStrategy = level;

        // Behavior value 3 is what the variable names call match-constraints; a ratio counts only
        // when dimensionRatio is positive.
        boolean horizontalMatchConstraints = (measure.horizontalBehavior == 3);
        boolean verticalMatchConstraints = (measure.verticalBehavior == 3);
        boolean horizontalUseRatio = (horizontalMatchConstraints && widget.dimensionRatio > 0);
        boolean verticalUseRatio = (verticalMatchConstraints && widget.dimensionRatio > 0);

        int[] constraintDimensionMode = widget.resolvedMatchConstraintDefault;
        int widthConstraint = constraintDimensionMode[0];
        // Example: horizontal behavior 3, dimensionRatio 1.5 and resolvedMatchConstraintDefault[0]
        // equal to 4 make the measurer see horizontal behavior 1 instead of 3; the vertical axis
        // is checked the same way on its own.
        if (horizontalUseRatio && (widthConstraint == 4)) {
            measure.horizontalBehavior = 1;
        }
        int heightConstraint = constraintDimensionMode[1];
        if (verticalUseRatio && (heightConstraint == 4)) {
            measure.verticalBehavior = 1;
        }

        // The measurer must fill measuredWidth, measuredHeight, measuredHasBaseline and
        // measuredBaseline, because they are copied onto the widget right after this call.
        measurer.measure(widget, measure);
        widget.setWidth(measure.measuredWidth);
        widget.setHeight(measure.measuredHeight);
        widget.hasBaseline = measure.measuredHasBaseline;

        widget.setBaselineDistance(measure.measuredBaseline);
        // Strategy is reset to 0 so the reused MeasureResult does not carry this level into the
        // next call.
        measure.measureStrategy = 0;
        return measure.measuredNeedsSolverPass;
    }

    /**
     * Saves the container's minimum sizes, zeroes them while width and height are set from the two
     * mode arguments, then restores them with negatives clamped to zero.
     */
    public void setConstraintSize(ConstraintWidgetContainer container, int optimizationLevel, int widthMode, int heightMode) {

        int minWidth = container.minWidth;
        int minHeight = container.minHeight;
        container.minWidth = 0;
        container.minHeight = 0;
        container.setWidth(widthMode);
        container.setHeight(heightMode);
        // Example: a saved minWidth of -5 is restored as 0, while 40 is restored as 40.
        if (minWidth < 0) {
            container.minWidth = 0;
        } else {
            container.minWidth = minWidth;
        }

        if (minHeight < 0) {
            container.minHeight = 0;
        } else {
            container.minHeight = minHeight;
        }
        ((ConstraintWidgetContainer) tertiary).optimizationLevel = optimizationLevel;
        ((ConstraintWidgetContainer) tertiary).layout();
    }

    /**
     * Work role: primary is a random UUID, secondary a WorkSpec keyed by that id and naming the
     * worker class, and tertiary a tag set that starts with the worker class name.
     */
    public ProfileState(Class workerClass) {
        type = 5;
        UUID id = UUID.randomUUID();
        this.primary = id;
        String idString = ((UUID) this.primary).toString();
        String workerClassName = workerClass.getName();
        secondary = new WorkSpec(
                idString, 0, workerClassName,
                null, null, null, 0L,
                0L, 0L, null, 0, 0,
                0L, 0L, 0L,
                0L, false, 0, 0,
                1048570, 0);
        // A LinkedHashSet keeps tags in insertion order and drops duplicates, sized for one entry
        // by mapCapacity.
        String[] tags = {workerClass.getName()};
        int capacity = CollectionsUtil.mapCapacity(1);
        Collection collection = new LinkedHashSet<>(capacity);
        collection.add(tags[0]);
        this.tertiary = collection;
        ((WorkSpec) secondary).inputMergerClassName = OverwritingInputMerger.class.getName();
    }

    /**
     * Callback roles: for type 1 primary is the loader, secondary the new MPIN string and tertiary
     * the fragment; for type 2 primary is the loader, secondary the JSON holding payment_url and
     * tertiary the activity; otherwise primary is the amount string, secondary the loader and
     * tertiary the activity.
     */
    public ProfileState(Object tertiary, Object primary, Object secondary, int type) {
        this.type = type;
        this.tertiary = tertiary;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Rebuilds the list from scratch on each call, so stale widgets from an earlier pass never
     * remain.
     */
    public void collectMatchConstraints(ConstraintWidgetContainer constraintWidgetContainer) {
        ((ArrayList) primary).clear();
        int size = constraintWidgetContainer.children.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget constraintWidget = (ConstraintWidget) constraintWidgetContainer.children.get(i);
            if (constraintWidget.listDimensionBehaviors[0] == 3 || constraintWidget.listDimensionBehaviors[1] == 3) {
                ((ArrayList) primary).add(constraintWidget);
            }
        }
        // Flags the dependency graph so the next solve measures again with the new list.
        constraintWidgetContainer.dependencyGraph.needRedoMeasures = true;
    }

    /**
     * Example: 5 minutes becomes 300000 ms; the check throws when the delay is not smaller than
     * Long.MAX_VALUE minus the current time, because adding it to that time would overflow a long.
     */
    public void setInitialDelay(long duration, TimeUnit timeUnit) {
        ((WorkSpec) secondary).initialDelay = timeUnit.toMillis(duration);
        long maxOffsetForMaxDelay = Long.MAX_VALUE - System.currentTimeMillis();
        if (maxOffsetForMaxDelay > ((WorkSpec) secondary).initialDelay) return;
        throw new IllegalArgumentException(
                "The given initial delay is too large and will cause an overflow!".toString()
        );
    }

    /**
     * The returned request wraps the current id, spec and tag set, and the expedited checks below
     * run after it is created, so a failed check throws before it is returned.
     */
    public WorkRequest build() {
        UUID id2 = (UUID) this.primary;
        WorkSpec spec2 = (WorkSpec) secondary;
        LinkedHashSet tag2 = (LinkedHashSet) tertiary;
        WorkRequest workRequest = new WorkRequest(
                id2,
                spec2,
                tag2
        );
        // Only content URI triggers, battery-not-low, charging and idle count here; network type
        // and storage-not-low are allowed on expedited work.
        Constraints spec2Constraints = ((WorkSpec) secondary).constraints;
        boolean hasContentUriTriggers = !spec2Constraints.contentUriTriggers.isEmpty();
        boolean requiresConstraints = hasContentUriTriggers
                || spec2Constraints.requiresBatteryNotLow
                || spec2Constraints.requiresCharging
                || spec2Constraints.requiresDeviceIdle;

        WorkSpec workSpec = (WorkSpec) secondary;
        // Expedited work must have no delay; a delay of 0 passes and any positive delay throws.
        if (workSpec.expedited) {
            if (requiresConstraints) {
                String message = "Expedited jobs only support network and storage constraints".toString();
                throw new IllegalArgumentException(message);
            }
            if (workSpec.initialDelay > 0) {
                String message = "Expedited jobs cannot be delayed".toString();
                throw new IllegalArgumentException(message);
            }
        }
        // Each built request gets a fresh id and a copy of the spec for the next build.
        UUID id = UUID.randomUUID();
        primary = id;

        String idString = id.toString();
        WorkSpec other = (WorkSpec) secondary;

        int state = other.state;
        String inputMergerClassName = other.inputMergerClassName;
        Object obj = Data.Companion;
        Data input = new Data(other.input);
        Data output = new Data(other.output);
        long initialDelay = other.initialDelay;
        Object companion = Constraints.Companion;
        Constraints constraints = other.constraints;
        Constraints constraints2 = new Constraints(
                constraints.requiredNetworkType,
                constraints.requiresCharging,
                constraints.requiresDeviceIdle,
                constraints.requiresBatteryNotLow,
                constraints.requiresStorageNotLow,
                constraints.contentTriggerUpdateDelayMillis,
                constraints.contentTriggerMaxDelayMillis,
                constraints.contentUriTriggers
        );
        long lastEnqueueTime = other.lastEnqueueTime;
        boolean expedited = other.expedited;
        int periodCount = other.periodCount;

        String workerClassName = other.workerClassName;
        long intervalDuration = other.intervalDuration;
        long flexDuration = other.flexDuration;
        int runAttemptCount = other.runAttemptCount;
        int backoffPolicy = other.backoffPolicy;
        long backoffDelayDuration = other.backoffDelayDuration;
        long minimumRetentionDuration = other.minimumRetentionDuration;
        long scheduleRequestedAt = other.scheduleRequestedAt;
        int outOfQuotaPolicy = other.outOfQuotaPolicy;
        // The tag set in tertiary is not replaced, so the same set object is handed to each later
        // build as well.
        secondary = new WorkSpec(
                idString, state, workerClassName,
                inputMergerClassName, input, output, initialDelay,
                intervalDuration, flexDuration, constraints2, runAttemptCount, backoffPolicy,
                backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration,
                scheduleRequestedAt, expedited, outOfQuotaPolicy, periodCount,
                524288, 0
        );
        // This is the request built before the id and spec were replaced above.
        return workRequest;

    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.body() == null) {
            // An HTTP error status comes without a body; it is handled as a failure.
            onFailure(call, new HttpException(response));
            return;
        }
        String sessionIdd, amountString;
        ApiClient apiClient;
        Call appResponseCall;
        switch (type) {
            // MPIN update: the new MPIN is stored locally only when the server status string is
            // exactly "true", and the server message is shown in either case.
            case 1:
                ((ResultHandler) primary).dismissLoader();
                try {
                    JSONObject serverData = new JSONObject(((JsonObject) response.body()).toString());
                    boolean success = serverData.getString("status").equals("true");
                    Fragment fragment = (MpinEntryFragment) tertiary;
                    if (success) {
                        PrefsUtil.putString(fragment.getActivity(), "mPin", (String) secondary);
                    }
                    DialogViews dialogViews = new DialogViews(serverData.getString("msg").toString(), serverData.getString("status"));
                    dialogViews.show(fragment.getActivity());
                    // The callback is assigned after show(), so it handles actions taken once the
                    // dialog is visible.
                    dialogViews.callback = new ResultHandler(this, dialogViews, 16, false);
                } catch (JSONException e) {
                    // A body that is not valid JSON or lacks status or msg ends in an unchecked
                    // exception rather than a dialog.
                    throw new RuntimeException(e);
                }
                break;
            // Payment link: on status "true" the amount field is cleared and the payment_url from
            // the stored JSON is opened with a VIEW intent; the button is re-enabled either way.
            case 2:
                ((ResultHandler) primary).dismissLoader();
                try {
                    boolean success = new JSONObject(((JsonObject) response.body()).toString()).getString("status")
                            .equals("true");
                    AddPointActivity addPointActivity = (AddPointActivity) tertiary;
                    if (success) {
                        addPointActivity.amountInput.setText("");
                        String paymentUrl = ((JSONObject) secondary).getString("payment_url");
                        addPointActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(paymentUrl)));
                    }
                    addPointActivity.upiButton.setEnabled(true);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                break;
            // Order creation: a successful response supplies the order id, which is sent with the
            // amount and stored app credentials in a signed follow-up request.
            default:
                if (response.isSuccessful()) {
                    sessionIdd = ((PaymentResponse) response.body()).orderId;
                    AddPointActivity addPointActivity = (AddPointActivity) tertiary;
                    ResultHandler aDialog = new ResultHandler(9);
                    aDialog.showLoadingDialog(addPointActivity);
                    JsonObject jsonObject = ApiUtils.params("env_type", "Prod");
                    jsonObject.addProperty("app_key", PrefsUtil.getPrefs(addPointActivity).getString("appKey", ""));
                    jsonObject.addProperty("unique_token", PrefsUtil.getPrefs(addPointActivity).getString("uniqueToken", ""));
                    amountString = (String) primary;
                    jsonObject.addProperty("amount", amountString);
                    jsonObject.addProperty("orderid", sessionIdd);
                    String message = jsonObject.toString();
                    // The signature is computed over the exact JSON string with the timestamp, so
                    // the body must not change after this point.
                    String sendRequestTimestamp = ApiUtils.timestamp(1000L);
                    String sendRequestSignature = RequestSigner.sign(sendRequestTimestamp, message);
                    apiClient = ApiClient.getInstance(addPointActivity);
                    appResponseCall = apiClient.service.createRazorpayAddMoneyOrder(sendRequestTimestamp, sendRequestSignature, jsonObject);
                    // The follow-up result goes to GatewayOrderCallback with its own loading
                    // dialog; the loader in secondary is dismissed whether or not the response was
                    // successful.
                    appResponseCall.enqueue(new GatewayOrderCallback(addPointActivity, aDialog, amountString, sessionIdd, 5));
                }
                ((ResultHandler) secondary).dismissLoader();
                break;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Each role dismisses the same loader slot it uses on success, and the payment role also
        // re-enables the button so the user can retry.
        switch (type) {
            case 1:
                ((ResultHandler) primary).dismissLoader();
                break;
            case 2:
                ((ResultHandler) primary).dismissLoader();
                ((AddPointActivity) tertiary).upiButton.setEnabled(true);
                break;
            default:
                ((ResultHandler) secondary).dismissLoader();
                break;
        }
    }
}
