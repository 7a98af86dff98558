/*
 * Holds the option lists for setting up a code: terms, subjects, product types, a place tree, a
 * class-type tree and a grade tree. Places nest province, city, district and campus, each level
 * reached through a list on the level above. Class types nest through childNodes of their own
 * class, while grades nest through three distinct classes linked by childen lists. No field is
 * given a default, so any list, at any depth, may be null, and a walk down a tree has to expect
 * null at each level. Only DeanClassTypeListBean implements IPickerViewData.
 */
package com.seldevex.app.model.data;

import com.contrarywind.interfaces.IPickerViewData;
import java.util.List;

/**
 * Description ：推广二维码的设置条件
 */
public class SetQrConditionInitBean {
    /**
     * Term choices: each entry holds a courseId and a selectCourseName, and the list is null until
     * set.
     */
    private List<WebDeanCourseListBean> webDeanCourseList;
    /**
     * Subject choices, each a subId and subName.
     */
    private List<WebDeanSubjectListBean> webDeanSubjectList;
    /**
     * Product types; each pairs an int type with its text.
     */
    private List<ClassTypeListBean> classTypeList;
    /**
     * Root of a four-level place tree: province, city, district, campus, each reached through the
     * list of the level above.
     */
    private List<ProvinceListBean> provinceList;
    /**
     * Class-type roots; deeper levels hang from childNodes of the same class.
     */
    private List<DeanClassTypeListBean> deanClassTypeList;
    /**
     * A single object rather than a list; its childen list opens the grade tree.
     */
    private GradeIndexListBean gradeIndexList;

    /**
     * Returns the stored list reference itself, so edits to it change this bean; the same holds
     * for every list getter here.
     */
    public List<WebDeanCourseListBean> getWebDeanCourseList() {
        return webDeanCourseList;
    }

    /**
     * Keeps the caller's list, not a copy, and accepts null.
     */
    public void setWebDeanCourseList(List<WebDeanCourseListBean> webDeanCourseList) {
        this.webDeanCourseList = webDeanCourseList;
    }

    public List<WebDeanSubjectListBean> getWebDeanSubjectList() {
        return webDeanSubjectList;
    }

    public void setWebDeanSubjectList(List<WebDeanSubjectListBean> webDeanSubjectList) {
        this.webDeanSubjectList = webDeanSubjectList;
    }

    public List<ClassTypeListBean> getClassTypeList() {
        return classTypeList;
    }

    public void setClassTypeList(List<ClassTypeListBean> classTypeList) {
        this.classTypeList = classTypeList;
    }

    public List<ProvinceListBean> getProvinceList() {
        return provinceList;
    }

    public void setProvinceList(List<ProvinceListBean> provinceList) {
        this.provinceList = provinceList;
    }

    public List<DeanClassTypeListBean> getDeanClassTypeList() {
        return deanClassTypeList;
    }

    public void setDeanClassTypeList(List<DeanClassTypeListBean> deanClassTypeList) {
        this.deanClassTypeList = deanClassTypeList;
    }

    /**
     * May be null, in which case there is no grade tree to walk.
     */
    public GradeIndexListBean getGradeIndexList() {
        return gradeIndexList;
    }

    public void setGradeIndexList(GradeIndexListBean gradeIndexList) {
        this.gradeIndexList = gradeIndexList;
    }

    /**
     * 学期
     */
    public static class WebDeanCourseListBean {
        /**
         * Both fields stay null until their setters run.
         */
        private String courseId;
        private String selectCourseName;

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getSelectCourseName() {
            return selectCourseName;
        }

        public void setSelectCourseName(String selectCourseName) {
            this.selectCourseName = selectCourseName;
        }
    }

    /**
     * 科目
     */
    public static class WebDeanSubjectListBean {
        private String subId;
        private String subName;

        public String getSubId() {
            return subId;
        }

        public void setSubId(String subId) {
            this.subId = subId;
        }

        public String getSubName() {
            return subName;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }
    }

    /**
     * 产品类型
     */
    public static class ClassTypeListBean {
        /**
         * A primitive int, so an unset type reads 0, not null.
         */
        private int type;
        private String typeContent;

        /**
         * Returns 0 if setType never ran.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTypeContent() {
            return typeContent;
        }

        public void setTypeContent(String typeContent) {
            this.typeContent = typeContent;
        }
    }

    /**
     * 省，下含城市、区县、校区
     */
    public static class ProvinceListBean {
        private String provinceId;
        private String provinceName;
        /**
         * Second place level; null or empty when a province has no cities.
         */
        private List<CityListBean> cityList;

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public List<CityListBean> getCityList() {
            return cityList;
        }

        public void setCityList(List<CityListBean> cityList) {
            this.cityList = cityList;
        }

        /**
         * City level: an id and a name, plus districtList for the third level.
         */
        public static class CityListBean {
            private String cityId;
            private String cityName;
            /**
             * Null until set, like every list in the place tree.
             */
            private List<DistrictListBean> districtList;

            public String getCityId() {
                return cityId;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public List<DistrictListBean> getDistrictList() {
                return districtList;
            }

            public void setDistrictList(List<DistrictListBean> districtList) {
                this.districtList = districtList;
            }

            /**
             * District level; its id field is disId and its name field is districtName.
             */
            public static class DistrictListBean {
                private String disId;
                private String districtName;
                /**
                 * Fourth and last place level; CampusListBean has no list of its own.
                 */
                private List<CampusListBean> campusList;

                public String getDisId() {
                    return disId;
                }

                public void setDisId(String disId) {
                    this.disId = disId;
                }

                public String getDistrictName() {
                    return districtName;
                }

                public void setDistrictName(String districtName) {
                    this.districtName = districtName;
                }

                public List<CampusListBean> getCampusList() {
                    return campusList;
                }

                public void setCampusList(List<CampusListBean> campusList) {
                    this.campusList = campusList;
                }

                /**
                 * Leaf of the place tree, with the same camId and campusName fields as
                 * CampusBean.RowsBean.
                 */
                public static class CampusListBean {
                    private String camId;
                    private String campusName;

                    public String getCamId() {
                        return camId;
                    }

                    public void setCamId(String camId) {
                        this.camId = camId;
                    }

                    public String getCampusName() {
                        return campusName;
                    }

                    public void setCampusName(String campusName) {
                        this.campusName = campusName;
                    }
                }
            }
        }
    }

    /**
     * 班型，最多三级
     */
    public static class DeanClassTypeListBean implements IPickerViewData {
        /**
         * typeId and typeName describe one node at any depth of the class-type tree.
         */
        private String typeId;
        private String typeName;
        /**
         * A boxed Integer, so it is null when unset rather than 0; unboxing a null value throws
         * NullPointerException.
         */
        private Integer educationMode;
        /**
         * Children are of the same class, so one type serves every level; a leaf's list may be
         * null or empty.
         */
        private List<DeanClassTypeListBean> childNodes;

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public Integer getEducationMode() {
            return educationMode;
        }

        public void setEducationMode(Integer educationMode) {
            this.educationMode = educationMode;
        }

        public List<DeanClassTypeListBean> getChildNodes() {
            return childNodes;
        }

        public void setChildNodes(List<DeanClassTypeListBean> childNodes) {
            this.childNodes = childNodes;
        }

        /**
         * Returns typeName, or empty text when it is null, so the label is never null.
         */
        @Override
        public String getPickerViewText() {
            return typeName == null ? "" : typeName;
        }
    }

    /**
     * 年级：学段、年级、班级三级
     */
    public static class GradeIndexListBean {
        /**
         * Top grade level, held as ChildenBeanXX entries.
         */
        private List<ChildenBeanXX> childen;

        public List<ChildenBeanXX> getChilden() {
            return childen;
        }

        public void setChilden(List<ChildenBeanXX> childen) {
            this.childen = childen;
        }

        /**
         * First grade level: a dictCode and a dictName, with ChildenBeanX entries below.
         */
        public static class ChildenBeanXX {
            private String dictCode;
            private String dictName;
            /**
             * Null until set; nothing here replaces a missing list with an empty one.
             */
            private List<ChildenBeanX> childen;

            public String getDictCode() {
                return dictCode;
            }

            public void setDictCode(String dictCode) {
                this.dictCode = dictCode;
            }

            public String getDictName() {
                return dictName;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }

            public List<ChildenBeanX> getChilden() {
                return childen;
            }

            public void setChilden(List<ChildenBeanX> childen) {
                this.childen = childen;
            }
        }

        /**
         * Middle grade level, shaped like ChildenBeanXX but holding ChildenBean entries.
         */
        public static class ChildenBeanX {
            private String dictCode;
            private String dictName;
            private List<ChildenBean> childen;

            public String getDictCode() {
                return dictCode;
            }

            public void setDictCode(String dictCode) {
                this.dictCode = dictCode;
            }

            public String getDictName() {
                return dictName;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }

            /**
             * Returns the bottom-level list, which is null until setChilden stores one.
             */
            public List<ChildenBean> getChilden() {
                return childen;
            }

            public void setChilden(List<ChildenBean> childen) {
                this.childen = childen;
            }
        }

        /**
         * Bottom grade level: dictCode and dictName only, with no childen list, so the tree ends
         * here.
         */
        public static class ChildenBean {
            private String dictCode;
            private String dictName;

            public String getDictCode() {
                return dictCode;
            }

            public void setDictCode(String dictCode) {
                this.dictCode = dictCode;
            }

            public String getDictName() {
                return dictName;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }
        }
    }
}
