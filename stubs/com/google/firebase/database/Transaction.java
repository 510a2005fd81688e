// Stand-in for Firebase Realtime Database's Transaction: the handler of
// DatabaseReference.runTransaction and its success/abort results.
package com.google.firebase.database;

/**
 * Builds the two results a transaction handler can return: success carrying the new data, or abort
 * carrying none.
 */
public class Transaction {
    private Transaction() {
    }

    public static Result success(MutableData resultData) {
        return new Result(true, resultData);
    }

    public static Result abort() {
        return new Result(false, null);
    }

    public interface Handler {
        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }

    public static class Result {
        private final boolean success;
        private final MutableData data;

        private Result(boolean success, MutableData data) {
            this.success = success;
            this.data = data;
        }

        public boolean isSuccess() {
            return success;
        }

        MutableData getData() {
            return data;
        }
    }
}
