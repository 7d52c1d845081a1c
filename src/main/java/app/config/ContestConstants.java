/*
 * Holds the string codes, display labels and OkHttp JSON media type shared across the contest
 * code. Loose static fields store numeric codes as strings. Nested enums pair each constant with
 * one string held in a public field. Some strings repeat across constants, so looking a constant
 * up by its string can be ambiguous. None of the static string fields is final, so any code can
 * reassign them and change the value seen everywhere.
 */
package app.config;

import okhttp3.MediaType;

public class ContestConstants {
    /**
     * Parsed once when the class loads; the charset parameter makes OkHttp encode string bodies as
     * UTF-8.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    public static String defaultName ="";
    public static String defaultTitle ="";
    /**
     * The codes, statuses, types and modes reuse the same digit strings, so "1" from one group
     * equals "1" from another; compare against the group that matches the field being read.
     */
    public static String codeZero = "0";
    public static String codeOne = "1";
    public static String codeTwo = "2";
    public static String statusOne = "1";
    public static String statusTwo = "2";
    public static String statusThree = "3";
    public static String statusFour = "4";
    public static String statusFive = "5";
    public static String statusSix = "6";
    /**
     * This field is separate from ErrorCodes.unauthorizedCode; both hold "401", but reassigning
     * one leaves the other unchanged.
     */
    public static String unauthorizedCode = "401";
    public static String typeOne ="1";
    public static String typeTwo ="2";
    public static String typeThree ="3";
    public static String typeFour ="4";
    public static String typeFive ="5";
    public static String typeSix ="6";
    public static String typeSeven ="7";
    public static String typeEight ="8";
    public static String typeNine ="9";
    public static String typeTen ="10";
    public static String typeEleven ="11";
    public static String modeOne ="1";
    public static String modeTwo ="2";
    public static String modeThree ="3";
    /**
     * Stored as a string like the other constants, so numeric use needs parsing, for example
     * Integer.parseInt("15") gives 15.
     */
    public static String maxEntries ="15";


    public enum WithdrawMethod {
        CASH("CASH"),
        SILVER("SILVER");

        public String code;
        WithdrawMethod(String code) { this.code = code; }
    }

    public enum RewardKind {
        RUPEE("RUPEE"),
        REWARD("REWARD"),
        /**
         * The code contains a space, so it differs from the constant name, and valueOf on the code
         * string would not find this constant.
         */
        SILVER_YUPEES("SILVER YUPEES");

        public String code;
        RewardKind(String code) { this.code = code; }
    }

    public enum InstallSource {
        APP("APP"),
        PLAYSTORE("PLAYSTORE"),
        OTHER("OTHER");

        public String code;
        InstallSource(String code) { this.code = code; }
    }

    /**
     * AWAITING_RESULTS and VIEW_LEADERBOARD both show "Leaderboard", and REFUND_IN_PROGRESS and
     * INPROCESS both show "In Process", so a label alone cannot identify the state.
     */
    public enum ButtonLabel {
        START_EARNING("Start Earning"),
        AWAITING_RESULTS("Leaderboard"),
        CANCELLED("Cancelled"),
        RESUME_EARNING("Resume Earning"),
        REFUND_IN_PROGRESS("In Process"),
        FULL_REFUND_GIVEN("Full Refund Given"),
        MY_EARNING("My Earnings"),
        VIEW_LEADERBOARD("Leaderboard"),
        VIEW_TRANSACTION_HISTORY("Transaction History"),
        CLAIM("Claim"),
        TRACK("Track"),
        INPROCESS("In Process");

        public String label;
        ButtonLabel(String label) { this.label = label; }
    }

    public enum EarnMode {
        PRE_AND_EARN("1"),
        QUIZ_AND_EARN("2"),
        EXPRESS_AND_EARN("3");

        public String code;
        EarnMode(String code) { this.code = code; }
    }

    public enum BoardSize {
        FB4("4BY4"),
        FB5("5BY5"),
        SB6("6BY6");

        public String code;
        BoardSize(String code) { this.code = code; }
    }

    public enum ContestType {
        /**
         * The codes skip "3" and run 1, 2, 4, 5, 6, 7, so from PLAY_EARN_CONTESTS onward a code is
         * not the ordinal plus one.
         */
        QUIZ_CONTESTS("1"),
        BID_CONTESTS("2"),
        PLAY_EARN_CONTESTS("4"),
        COLOR_COUNT("5"),
        COLOR_PALETTE("6"),
        INSTANT_EARN("7");

        public String code;
        ContestType(String code) { this.code = code; }
    }

    public enum CardColor {
        RED("Red"),
        GREEN("Green"),
        BLUE("Blue"),
        PURPLE("Purple"),
        PINK("Pink"),
        ORANGE("Orange"),
        BROWN("Brown"),
        YELLOW("Yellow"),
        SILVER("Silver"),
        BLACK("Black");

        public String label;
        CardColor(String label) { this.label = label; }
    }

    public enum ResultAction {
        PROCESS("0"),
        SHOW_NOTHING("1"),
        CLAIM_OR_TRACK("2");

        public String code;
        ResultAction(String code) { this.code = code; }
    }

    public enum DealAction {
        FAILED_CLAIM("FAILED_CLAIM"),
        DEAL_CLAIM("DEAL_CLAIM"),
        TRACK_DEAL("TRACK_DEAL"),
        DEAL_REDIRECT_AND_CLAIM("DEAL_REDIRECT_AND_CLAIM");

        public String label;
        DealAction(String label) { this.label = label; }
    }

    public enum PayoutMode {
        BOTH("BOTH"),
        SILVER("SILVER"),
        CASH("CASH"),
        BRONZE("BRONZE");

        public String label;
        PayoutMode(String label) { this.label = label; }
    }

    public enum PrizeCurrency {
        SILVER("SILVER"),
        /**
         * The code is "RUPEES", while RewardKind.RUPEE uses "RUPEE", so codes from the two enums
         * are not interchangeable.
         */
        RUPEE("RUPEES"),
        BRONZE("BRONZE");

        public String code;
        PrizeCurrency(String code) { this.code = code; }
    }

    public enum PrizeTier {
        /**
         * The codes do not follow declaration order: SILVER comes first but has code "4", so the
         * ordinal cannot stand in for the code.
         */
        SILVER("4"),
        RUPEE("2"),
        BRONZE("3");

        public String code;
        PrizeTier(String code) { this.code = code; }
    }

    public enum CollectStatus {
        TAPTOCOLLECT("0"),
        COLLECTED("1"),
        MISSED("2");

        public String code;
        CollectStatus(String code) { this.code = code; }
    }

    public enum TimerDisplay {
        SHOW_DATE_TIME("1"),
        SHOW_STARTS_IN("2"),
        SHOW_ENDS_IN("3");

        public String code;
        TimerDisplay(String code) { this.code = code; }
    }

    public enum ActionButton {
        HIDE_BUTTON("0"),
        JOIN_WITH("1"),
        PLAY("2"),
        PLAY_AGAIN("3");

        public String label;
        ActionButton (String label) { this.label = label; }
    }

}
