/*
 * The backend stand-in's banking: each user's bank details and their changes, withdraw requests,
 * the deposit and withdraw histories, and the passbook, a ledger of every change to the wallet.
 */
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.list;
import static backend.BackendServer.ok;
import static backend.BackendServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

final class Banking {
    private final BackendServer backend;

    Banking(BackendServer backend) {
        this.backend = backend;
    }

    static JsonArray array(JsonObject user, String key) {
        if (!user.has(key)) {
            user.add(key, new JsonArray());
        }
        return user.getAsJsonArray(key);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** Notes a change of the wallet, which already holds its new balance, in the user's passbook. */
    static void ledger(JsonObject user, boolean credit, long amount, String note, String requestNumber) {
        long current = Long.parseLong(text(user, "wallet_amt"));
        JsonArray passbook = array(user, "passbook");
        JsonObject entry = new JsonObject();
        entry.addProperty("transaction_id", String.valueOf(passbook.size() + 1));
        entry.addProperty("previous_amount", String.valueOf(credit ? current - amount : current + amount));
        entry.addProperty("amount", String.valueOf(amount));
        entry.addProperty("current_amount", String.valueOf(current));
        entry.addProperty("transaction_type", credit ? "1" : "2");
        entry.addProperty("transaction_note", note);
        entry.addProperty("transfer_note", "");
        entry.addProperty("amount_status", credit ? "1" : "2");
        entry.addProperty("insert_date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm:ss a", Locale.ENGLISH)));
        entry.addProperty("tx_request_number", requestNumber);
        passbook.add(entry);
    }

    /** The newest rows first, a page of them from start when the request names one. */
    private static JsonArray newestFirst(JsonArray rows, JsonObject request) {
        int start = request.has("start") ? request.get("start").getAsInt() : 0;
        int size = request.has("end") ? request.get("end").getAsInt() : Integer.MAX_VALUE;
        JsonArray page = new JsonArray();
        for (int i = rows.size() - 1 - start; i >= 0 && page.size() < size; i--) {
            page.add(rows.get(i).deepCopy());
        }
        return page;
    }

    private static JsonObject active(JsonObject user) {
        for (int i = array(user, "bank_accounts").size() - 1; i >= 0; i--) {
            JsonObject account = array(user, "bank_accounts").get(i).getAsJsonObject();
            if (account.get("active_banking").getAsInt() == 1) {
                return account;
            }
        }
        return null;
    }

    /** The active bank account. */
    JsonObject activeAccount(JsonObject request) {
        return backend.signedIn(request, user -> {
            JsonObject account = active(user);
            if (account == null) {
                return fail("Please add your bank details");
            }
            JsonArray rows = new JsonArray();
            rows.add(account.deepCopy());
            return list(ok("Bank details"), "result", rows);
        });
    }

    /** New bank details replace the active ones; an account whose IFSC code is well formed is verified. */
    JsonObject addAccount(JsonObject request) {
        return backend.signedIn(request, user -> {
            String[] keys = {"ac_holder_name", "ac_number", "ifsc_code", "bank_name", "branch_address"};
            JsonObject account = new JsonObject();
            for (String key : keys) {
                if (text(request, key).trim().isEmpty()) {
                    return fail("Please fill in " + key.replace('_', ' '));
                }
                account.addProperty(key, text(request, key).trim());
            }
            JsonObject previous = active(user);
            if (previous != null) {
                previous.addProperty("active_banking", 0);
            }
            account.addProperty("insert_date", now());
            account.addProperty("verifivation_status", text(account, "ifsc_code").toUpperCase(Locale.ROOT).matches("[A-Z]{4}0[A-Z0-9]{6}") ? 1 : 2);
            account.addProperty("active_banking", 1);
            array(user, "bank_accounts").add(account);
            return ok("Bank details saved");
        });
    }

    /** Every bank account the user has given, newest first. */
    JsonObject accounts(JsonObject request) {
        return backend.signedIn(request, user -> array(user, "bank_accounts").size() == 0
                ? fail("No bank details found") : list(ok("Bank details"), "result", newestFirst(array(user, "bank_accounts"), request)));
    }

    /** A withdraw request to the verified active account, within the limits and the balance; the points are held at once. */
    JsonObject withdraw(JsonObject request) {
        return backend.signedIn(request, user -> {
            JsonObject settings = backend.state.getAsJsonObject("settings");
            JsonObject account = active(user);
            String amount = text(request, "request_amount");
            if (!text(settings, "withdraw_status").equals("1")) {
                return fail("Withdrawals are closed right now");
            }
            if (account == null || account.get("verifivation_status").getAsInt() != 1) {
                return fail("Please add verified bank details first");
            }
            if (!amount.matches("[1-9][0-9]{0,8}") || Long.parseLong(amount) < Long.parseLong(text(settings, "min_withdrawal"))
                    || Long.parseLong(amount) > Long.parseLong(text(settings, "max_withdrawal"))) {
                return fail("You can withdraw from " + text(settings, "min_withdrawal") + " to " + text(settings, "max_withdrawal") + " points");
            }
            long wallet = Long.parseLong(text(user, "wallet_amt"));
            if (Long.parseLong(amount) > wallet) {
                return fail("Insufficient balance");
            }
            JsonObject withdrawal = account.deepCopy();
            withdrawal.remove("verifivation_status");
            withdrawal.remove("active_banking");
            withdrawal.addProperty("request_amount", amount);
            withdrawal.addProperty("request_number", "WD" + (1001 + array(user, "withdrawals").size()));
            withdrawal.addProperty("insert_date", now());
            withdrawal.addProperty("request_status", "0");
            withdrawal.addProperty("payment_method", text(request, "payment_method"));
            array(user, "withdrawals").add(withdrawal);
            user.addProperty("wallet_amt", String.valueOf(wallet - Long.parseLong(amount)));
            ledger(user, false, Long.parseLong(amount), "Withdraw request", text(withdrawal, "request_number"));
            JsonObject answer = ok("Withdraw request submitted");
            answer.addProperty("wallet_amt", text(user, "wallet_amt"));
            return answer;
        });
    }

    JsonObject withdrawals(JsonObject request) {
        return backend.signedIn(request, user -> array(user, "withdrawals").size() == 0
                ? fail("No withdraw requests yet") : list(ok("Withdraw history"), "withdrawdata", newestFirst(array(user, "withdrawals"), request)));
    }

    JsonObject deposits(JsonObject request) {
        return backend.signedIn(request, user -> array(user, "deposits").size() == 0
                ? fail("No deposits yet") : list(ok("Deposit history"), "deposit_data", newestFirst(array(user, "deposits"), request)));
    }

    JsonObject passbook(JsonObject request) {
        return backend.signedIn(request, user -> {
            JsonArray page = newestFirst(array(user, "passbook"), request);
            return page.size() == 0 ? fail("No transactions found") : list(ok("Passbook"), "transaction_history", page);
        });
    }
}
