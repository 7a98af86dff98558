/*
 * Unchecked exception carrying an integer code with its message, taken either from an ErrorEnum
 * entry or given directly.
 */
package com.seldevex.app.other.exception;

import com.seldevex.app.model.enumdata.ErrorEnum;

/**
 * Description ：自定义异常
 */
public class TeacherAppException extends RuntimeException {

    private Integer code;

    public  TeacherAppException(ErrorEnum ee){
        super(ee.getMessage());
        code = ee.getCode();
    }

    public TeacherAppException(Integer code, String message){
        super(message);
        this.code = code;
    }
}
