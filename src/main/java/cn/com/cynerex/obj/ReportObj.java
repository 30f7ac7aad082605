package cn.com.cynerex.obj;

/**
 * A report reason offered for a comment.
 */
public class ReportObj {
    private String optionId;
    private String optionValue;

    public String getOptionId() {
        return optionId;
    }

    public String getOptionValue() {
        return optionValue;
    }
}
