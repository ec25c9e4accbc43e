/*
 * Counts days from startDate to endDate using the year and day-of-year fields of the default
 * Calendar, so time of day plays no part. Within one year it subtracts the day numbers; across
 * years it adds 365 or 366 for each year from the start year up to the end year, then the
 * day-number difference. Example: day 365 of a common year to day 1 of the next gives 365 + (1 −
 * 365) = 1.
 */
package app.order.phoneprotect;

import java.util.Calendar;
import java.util.Date;

public class DateUtils2 {
    public static int daysBetween(Date startDate, Date endDate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);
        int sM = cal.get(Calendar.DAY_OF_YEAR);
        int sY = cal.get(Calendar.YEAR);
        cal.setTime(endDate);
        int eY = cal.get(Calendar.YEAR);
        int eM = cal.get(Calendar.DAY_OF_YEAR);

        if (sY == eY) {
            return eM - sM;
        } else {
            //计算参数中两个日期的年份差
            int temp = 0;
            for (int i = sY; i < eY; i++) {
                // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400.
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0)
//闰年
                {
                    temp += 366;
                } else
                //非闰年
                {
                    temp += 365;
                }
            }
            temp += (eM - sM);
            return temp;
        }
    }

    public static int daysBetweenMillis(long startMillis, long endMillis) {
        Date startDate = new Date(startMillis);
        Date endDate = new Date(endMillis);
        return daysBetween(startDate, endDate);
    }
}
