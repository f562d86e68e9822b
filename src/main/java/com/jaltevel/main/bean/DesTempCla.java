/*
 * Carries prompt-tag categories and their tags as Parcelables, so they can travel between screens.
 * Each class writes its fields in writeToParcel and reads them back in its Parcel constructor in
 * the same order. For a category that order is name, tag list, checked byte, count; for a tag it
 * is name, spellLabel, checked byte. Adding a field means changing both methods of that class
 * together. A category's tags are parcelled inside it, through ChildBean's own writeToParcel and
 * CREATOR.
 */
package com.jaltevel.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A prompt-tag category with its tags in child. checked marks the selected category and
 * checkedNum counts its selected tags.
 */
public class DesTempCla implements Parcelable {
    private String name;
    /**
     * Null after the empty constructor until setChild is called.
     */
    private List<ChildBean> child;
    private boolean checked;
    /**
     * Stored, not derived: nothing here recomputes it from the tags' isChecked, so code that
     * toggles a tag must keep it in step.
     */
    private int checkedNum;

    public DesTempCla() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected DesTempCla(Parcel in) {
        name = in.readString();
        // createTypedArrayList gives null when writeTypedList was handed a null list, so a
        // category sent without tags comes back with child null.
        child = in.createTypedArrayList(ChildBean.CREATOR);
        // The flag travels as one byte; writeToParcel writes 1 or 0, and any non-zero byte reads
        // as true.
        checked = in.readByte() != 0;
        checkedNum = in.readInt();
    }

    /**
     * Android finds this field by name to rebuild parcelled categories; newArray only makes an
     * empty array of the asked size.
     */
    public static final Creator<DesTempCla> CREATOR = new Creator<DesTempCla>() {
        @Override
        public DesTempCla createFromParcel(Parcel in) {
            return new DesTempCla(in);
        }

        @Override
        public DesTempCla[] newArray(int size) {
            return new DesTempCla[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getCheckedNum() {
        return checkedNum;
    }

    public void setCheckedNum(int checkedNum) {
        this.checkedNum = checkedNum;
    }

    /**
     * 0 says that no file descriptors are among the parcelled fields.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // Writes the list size, then each tag's writeToParcel output, which is what
        // createTypedArrayList reads back.
        dest.writeTypedList(child);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeInt(checkedNum);
    }

    /**
     * A prompt tag; spellLabel names the category it belongs to.
     */
    public static class ChildBean implements Parcelable {
        private String name;
        private String spellLabel;
        private boolean isChecked;

        /**
         * Leaves both names null and the tag unchecked.
         */
        public ChildBean() {
        }

        protected ChildBean(Parcel in) {
            name = in.readString();
            spellLabel = in.readString();
            isChecked = in.readByte() != 0;
        }

        /**
         * The enclosing category also passes this CREATOR to createTypedArrayList to rebuild its
         * tags.
         */
        public static final Creator<ChildBean> CREATOR = new Creator<ChildBean>() {
            @Override
            public ChildBean createFromParcel(Parcel in) {
                return new ChildBean(in);
            }

            @Override
            public ChildBean[] newArray(int size) {
                return new ChildBean[size];
            }
        };

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSpellLabel() {
            return spellLabel;
        }

        public void setSpellLabel(String spellLabel) {
            this.spellLabel = spellLabel;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(spellLabel);
            dest.writeByte((byte) (isChecked ? 1 : 0));
        }
    }
}
