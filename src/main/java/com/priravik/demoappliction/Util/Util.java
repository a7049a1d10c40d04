/*
 * Static helpers that parse store labels of the form "<Period> [Tier] Package (Whatsapp Status
 * Tracker)" and plan ids that end in a digit. getTitle strips the bracketed suffix, getPeriod cuts
 * the leading word and getPackageType maps a label to a tier name. getColor turns that tier name
 * into a hex color. Each label method recognises exactly eight labels and returns null or "" for
 * anything else.
 */
package com.priravik.demoappliction.Util;

public class Util {

    /**
     * Returns the label without its suffix, so "Weekly Gold Package (Whatsapp Status Tracker)"
     * gives "Weekly Gold Package". Any label outside the eight listed gives null.
     */
    public static String getTitle(String plan){
        String title = " ";

        if (plan.equals("Weekly Package "+"(Whatsapp Status Tracker)")){
            title=  seprateTitle(plan,"(Whatsapp Status Tracker)");
        }

        else if (plan.equals("Weekly Sliver Package "+"(Whatsapp Status Tracker)")){
            title=  seprateTitle(plan,"(Whatsapp Status Tracker)");
        }
        else if (plan.equals("Weekly Gold Package "+"(Whatsapp Status Tracker)")){
            title=  seprateTitle(plan,"(Whatsapp Status Tracker)");
        }
        else if (plan.equals("Weekly Diamond Package "+"(Whatsapp Status Tracker)")){
            title=  seprateTitle(plan,"(Whatsapp Status Tracker)");
        }
        else if (plan.equals("Monthly Package "+"(Whatsapp Status Tracker)")){
            title=  seprateTitle(plan,"(Whatsapp Status Tracker)");
        }
        else if (plan.equals("Monthly Sliver Package "+"(Whatsapp Status Tracker)")){
            title=  seprateTitle(plan,"(Whatsapp Status Tracker)");
        }
        else if (plan.equals("Monthly Gold Package "+"(Whatsapp Status Tracker)")){
            title=  seprateTitle(plan,"(Whatsapp Status Tracker)");
        }
        else if (plan.equals("Monthly Diamond Package "+"(Whatsapp Status Tracker)")){
            title=  seprateTitle(plan,"(Whatsapp Status Tracker)");
        }
        else {
            title = null;
        }
        return title;
    }

    /**
     * Weekly labels give "Week", the first 4 characters of "Weekly", and monthly labels give
     * "Month", the first 5 of "Monthly". Any other label gives null.
     */
    public static String getPeriod(String plan){
        String period = "";
        if (plan.equals("Weekly Package "+"(Whatsapp Status Tracker)")){
            period = sepratePeriod(plan,4);
        }
        else if (plan.equals("Weekly Sliver Package "+"(Whatsapp Status Tracker)")){
            period = sepratePeriod(plan,4);
        }
        else if (plan.equals("Weekly Gold Package "+"(Whatsapp Status Tracker)")){
            period = sepratePeriod(plan,4);
        }
        else if (plan.equals("Weekly Diamond Package "+"(Whatsapp Status Tracker)")){
            period = sepratePeriod(plan,4);
        }
        else if (plan.equals("Monthly Package "+"(Whatsapp Status Tracker)")){
            period = sepratePeriod(plan,5);
        }
        else if (plan.equals("Monthly Sliver Package "+"(Whatsapp Status Tracker)")){
            period = sepratePeriod(plan,5);
        }
        else if (plan.equals("Monthly Gold Package "+"(Whatsapp Status Tracker)")){
            period = sepratePeriod(plan,5);
        }
        else if (plan.equals("Monthly Diamond Package "+"(Whatsapp Status Tracker)")){
            period = sepratePeriod(plan,5);
        }
        else {
            period = null;
        }
        return period;
    }

    /**
     * Only the last character is returned, so a count must be a single digit;
     * "monthly_gold_package_3" gives "3". An empty string throws StringIndexOutOfBoundsException.
     */
    public static String getAddUserCount(String plan){
        return String.valueOf(plan.charAt(plan.length()-1));
    }

    /**
     * Weekly and monthly labels of the same tier map to the same type, and the plain "Package"
     * label maps to "Basic". Unknown labels give "".
     */
    public static String getPackageType(String plan){
        if (plan.equals("Weekly Package "+ "(Whatsapp Status Tracker)")){
            return "Basic";
        }
        else if (plan.equals("Weekly Sliver Package "+"(Whatsapp Status Tracker)")){
            return "Sliver";
        }
        else if (plan.equals("Weekly Gold Package "+"(Whatsapp Status Tracker)")){
            return "Gold";
        }
        else if (plan.equals("Weekly Diamond Package "+"(Whatsapp Status Tracker)")){
            return "Diamond";
        }
        else if (plan.equals("Monthly Package "+"(Whatsapp Status Tracker)")){
            return "Basic";
        }
        else if (plan.equals("Monthly Sliver Package "+"(Whatsapp Status Tracker)")){
            return "Sliver";
        }
        else if (plan.equals("Monthly Gold Package "+"(Whatsapp Status Tracker)")){
            return "Gold";
        }
        else if (plan.equals("Monthly Diamond Package "+"(Whatsapp Status Tracker)")){
            return "Diamond";
        }
        else
            return "";
    }

    /**
     * Takes the strings that getPackageType returns, spelled "Sliver" as there. Any other input,
     * including "", gives "".
     */
    public static String getColor(String packageType){
        String color = "";
        if (packageType.equals("Basic")){
            color = "#F06292";
        }
        else if (packageType.equals("Sliver")){
            color = "#62C8F0";
        }
        else if (packageType.equals("Gold")){
            color = "#F0C862";
        }
        else if (packageType.equals("Diamond")){
            color = "#62F070";
        }
        return color;
    }

    /**
     * replaceAll reads replaceChars as a regex, so its brackets form a group and the pattern
     * matches only the bare words. Removing "(" and ")" from the title first leaves exactly those
     * words to delete, and trim then drops the trailing space.
     */
    private static String  seprateTitle(String title,String replaceChars){
        title = title.replaceAll("\\(","");
        title = title.replaceAll("\\)","");
        title = title.replaceAll(replaceChars, "");
        return title.trim();
    }


    /**
     * Returns the first length characters; plan must have at least that many or substring throws
     * StringIndexOutOfBoundsException.
     */
    private static String sepratePeriod(String plan, int length){
        return plan.substring(0, length);
    }
}
