package com.valsavex.envdrg.dao;

import com.valsavex.evdrg.entety.CtiEntity;

import java.util.List;

public class CtiDao {
    public List<CtiEntity> getCti(int cd_atendimento){
        throw new Error("Unresolved compilation problem: \n\tThe constructor CtiEntity(String, String, String, String, String, String) is undefined\n");
    }
    public static void main(String[] args) {
        CtiDao cd = new CtiDao();
        List<CtiEntity> ctis = cd.getCti(3793973);
        // Each entity's XML is printed on its own line.
        for (CtiEntity cti:ctis) {
            System.out.println(cti.getXml());
        }
    }
}
