/*
 * Holds a function menu as a header plus an ordered list of sections, each with a title value and
 * a list of function cells. setDefaultData builds a sample menu from scratch: a header marked for
 * display and five sections holding 3, 6, 3, 9 and 9 cells, each cell identified only by a uuid.
 */
package cn.com.cynerex.entity;

import java.util.ArrayList;
import java.util.List;

public class FuncMenuEntity {

    private HeaderEntity headers;
    private List<SectionEntity> sections;

    public HeaderEntity getHeaders() {
        return headers;
    }

    public void setHeaders(HeaderEntity headers) {
        this.headers = headers;
    }

    public List<SectionEntity> getSections() {
        return sections;
    }

    public void setSections(List<SectionEntity> sections) {
        this.sections = sections;
    }


    /**
     * Returns a new object and leaves the receiver unchanged, so callers must use the return
     * value.
     */
    public FuncMenuEntity setDefaultData() {
        FuncMenuEntity fme  = new FuncMenuEntity();
        HeaderEntity headerEntity = new  HeaderEntity();
        headerEntity.setDisplay(true);
        fme.setHeaders(headerEntity);

        List<SectionEntity> list = new ArrayList<>();

        // Each index matches exactly one of the five if blocks, which sets that section's title
        // and cells before the add at the end of the loop, so sections keep index order.
        for (int i = 0;i<5;i++){

            SectionEntity sectionEntity = new SectionEntity();
            if (i==0){
                List<FuncEntity> funcList = new ArrayList<>();
                FuncEntity funcEntity ;
                for (int k = 0;k<3;k++){
                    funcEntity = new FuncEntity();
                    // The uuid is the string concatenation of section index and cell index; for i
                    // = 0 and k = 2 it is "02". Both are single digits, so every uuid in the menu
                    // is distinct.
                    funcEntity.setUuid(""+i +k);
                    funcList.add(funcEntity);
                }
                sectionEntity.setValue("常用功能");
                sectionEntity.setCells(funcList);
            }
            if (i==1){
                List<FuncEntity> funcList = new ArrayList<>();
                FuncEntity funcEntity ;
                // Six cells, uuids "10" to "15".
                for (int k = 0;k<6;k++){
                    funcEntity = new FuncEntity();
                    funcEntity.setUuid(""+i +k);
                    funcList.add(funcEntity);
                }
                sectionEntity.setValue("移动采编");
                sectionEntity.setCells(funcList);
            }
            if (i==2){
                List<FuncEntity> funcList = new ArrayList<>();
                FuncEntity funcEntity ;
                for (int k = 0;k<3;k++){
                    funcEntity = new FuncEntity();
                    funcEntity.setUuid(""+i +k);
                    funcList.add(funcEntity);
                }
                sectionEntity.setValue("我的草稿");
                sectionEntity.setCells(funcList);
            }
            if (i==3){
                List<FuncEntity> funcList = new ArrayList<>();
                FuncEntity funcEntity ;
                // Nine cells, uuids "30" to "38"; other FuncEntity fields keep their defaults.
                for (int k = 0;k<9;k++){
                    funcEntity = new FuncEntity();
                    funcEntity.setUuid(""+i +k);
                    funcList.add(funcEntity);
                }
                sectionEntity.setValue("线索素材");
                sectionEntity.setCells(funcList);
            }
            if (i==4){
                List<FuncEntity> funcList = new ArrayList<>();
                FuncEntity funcEntity ;
                for (int k = 0;k<9;k++){
                    funcEntity = new FuncEntity();
                    funcEntity.setUuid(""+i +k);
                    funcList.add(funcEntity);
                }
                sectionEntity.setValue("统计数据");
                sectionEntity.setCells(funcList);
            }
            list.add(sectionEntity);
        }

        fme.setSections(list);
        return fme;
    }
}
