/*
 * Wraps a list of course entries, each a type with its text content, in a serializable bean whose
 * toString nests each entry's text. Entries compare by value.
 */
package com.seldevex.app.model.data;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class TeacherDeanCourseBean implements Serializable {

    List<DeanCourseBean> deanCourse;

    public List<DeanCourseBean> getDeanCourse() {
        return deanCourse;
    }

    @Override
    public String toString() {
        return "{" +
                "\"deanCourse\":" + deanCourse +
                '}';
    }

    public void setDeanCourse(List<DeanCourseBean> deanCourse) {
        this.deanCourse = deanCourse;
    }

    /**
     * This is the only constructor, so the bean cannot be built empty and then filled through
     * setters alone; the list is kept as the same reference passed in.
     */
    public TeacherDeanCourseBean(List<DeanCourseBean> deanCourse) {
        this.deanCourse = deanCourse;
    }


    public static class DeanCourseBean implements Serializable {

        String type;
        String typeContent;

        @Override
        public String toString() {
            // Values sit in single quotes after double-quoted keys, so a null type prints as
            // 'null'.
            return "{" +
                    "\"type\":'" + type + '\'' +
                    ", \"typeContent\":'" + typeContent + '\'' +
                    '}';
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypeContent() {
            return typeContent;
        }

        public void setTypeContent(String typeContent) {
            this.typeContent = typeContent;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof DeanCourseBean)) return false;
            DeanCourseBean that = (DeanCourseBean) o;
            // Objects.equals treats two nulls as equal, so two entries with the same type and
            // content, including both null, are equal. hashCode uses the same two fields, which
            // keeps equal entries in the same hash bucket for sets and maps.
            return Objects.equals(type, that.type) &&
                    Objects.equals(typeContent, that.typeContent);
        }

        @Override
        public int hashCode() {
            return Objects.hash(type, typeContent);
        }
    }
}
