/*
 * Maps a grade type and a grade index, both passed as strings, to a short grade label. Some labels
 * come from string resources through ResourceUtilKt.resString and others are Chinese literals. The
 * type selects one of two tables: exactly "0" uses the first, and any other non-empty type uses
 * the second. The index, parsed with Integer.valueOf, selects the row, and indexes -2, -1 and 0
 * give the same resources in both tables.
 */
package com.seldevex.app.model.contant;

import com.seldevex.app.R;
import com.seldevex.app.other.util.ResourceUtilKt;
import com.seldevex.base.util.StringUtils;

public class GradeNameUntil {
    /**
     * 通过 年级类型，年级序号 得到年级名称
     * @param gradeType 年级类型
     * @param gradeIndex 年级序号
     */
    public static String getAbbreviatedGradeName(String gradeType, String gradeIndex){
        // If either input fails StringUtils.isNotEmpty(…, true), an empty string is returned
        // before any parsing.
        if (!StringUtils.isNotEmpty(gradeType, true) || !StringUtils.isNotEmpty(gradeIndex, true)) {
            return "";
        }

        if(gradeType.equals("0")){
            // A non-numeric index such as "a" makes Integer.valueOf throw NumberFormatException.
            // In this table, indexes 1 to 9 carry a leading space and 10 to 12 do not. For
            // example, index 7 gives " 初一", and any index outside -2..12 gives a single space.
            switch (Integer.valueOf(gradeIndex)){
                case 1:
                    return   " "+ResourceUtilKt.resString(R.string.grade_level_first);
                case 2:
                    return   " "+ResourceUtilKt.resString(R.string.grade_level_second);
                case 3:
                     return   " "+ResourceUtilKt.resString(R.string.grade_level_third);
                case 4:
                    return   " "+ResourceUtilKt.resString(R.string.grade_level_fourth);
                case 5:
                    return   " "+ResourceUtilKt.resString(R.string.grade_level_fifth);
                case 6:
                    return   " "+ResourceUtilKt.resString(R.string.grade_level_sixth);
                case 7:
                    return    " 初一";
                case 8:
                    return    " 初二";
                case 9:
                    return    " 初三";
                case 10:
                    return    "高一";
                case 11:
                    return    "高二";
                case 12:
                    return    "高三";

                case -2:
                    return ResourceUtilKt.resString(R.string.grade_level_young_small);
                case -1:
                    return ResourceUtilKt.resString(R.string.grade_level_young_medium);
                case 0:
                    return ResourceUtilKt.resString(R.string.grade_level_young_large);
                default:
                    return " ";
            }
        }else {
            // In this table index 6 already maps to 初一 and index 9 to 初四, so type "1" with index
            // "7" gives "初二". Resource labels for 1 to 5 have no leading space, and an unknown
            // index gives an empty string.
            switch (Integer.valueOf(gradeIndex)){
                case 1:
                    return    ""+ResourceUtilKt.resString(R.string.grade_level_first);
                case 2:
                    return    ""+ResourceUtilKt.resString(R.string.grade_level_second);
                case 3:
                    return    ""+ResourceUtilKt.resString(R.string.grade_level_third);
                case 4:
                    return    ""+ResourceUtilKt.resString(R.string.grade_level_fourth);
                case 5:
                    return    ""+ResourceUtilKt.resString(R.string.grade_level_fifth);
                case 6:
                    return    "初一";
                case 7:
                    return    "初二";
                case 8:
                    return    "初三";
                case 9:
                    return    "初四";
                case 10:
                    return    "高一";
                case 11:
                    return    "高二";
                case 12:
                    return    "高三";

                case -2:
                    return ResourceUtilKt.resString(R.string.grade_level_young_small);
                case -1:
                    return ResourceUtilKt.resString(R.string.grade_level_young_medium);
                case 0:
                    return ResourceUtilKt.resString(R.string.grade_level_young_large);
                default:
                    return "";
            }
        }

    }


}
