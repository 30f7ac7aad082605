package cn.com.cynerex.entity;

/**
 * An option of the vote category list.
 */
public class VoteCategoryBean {
    private String optionId;
    private String optionValue;

    public String getOptionId() {
        return optionId;
    }

    public String getOptionValue() {
        return optionValue;
    }
}
