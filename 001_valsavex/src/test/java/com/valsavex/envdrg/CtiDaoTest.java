/*
 * Checks CtiDao.getCti on fixture attendances. 3793973 yields one entry per ICU unit, in order,
 * each with its period, main ICD, discharge condition, unit and bed. 3778074 yields an empty list.
 */
package com.valsavex.envdrg;

import com.valsavex.envdrg.dao.CtiDao;
import com.valsavex.evdrg.entety.CtiEntity;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class CtiDaoTest {

  @Test
  public void getCti() {
    CtiDao cd = new CtiDao();
    // Attendance 3793973 has prescriptions in ICU units 10 and 18 and in unit 5, which is no ICU.
    List<CtiEntity> ctis = cd.getCti(3793973);
    Assert.assertEquals(2, ctis.size());
    Assert.assertEquals(
        "<dataInicial>2023-07-01T08:00:00</dataInicial><dataFinal>2023-07-09T12:00:00</dataFinal><codigoCidPrincipal>I219</codigoCidPrincipal><condicaoAlta>A</condicaoAlta>",
        ctis.get(0).getXml());
    Assert.assertEquals("10", ctis.get(0).getTipo());
    Assert.assertEquals("UTI 05", ctis.get(0).getLeito());
    // Start and end of the second entry are equal, so a period of zero length is expected rather
    // than dropped.
    Assert.assertEquals(
        "<dataInicial>2023-07-03T10:00:00</dataInicial><dataFinal>2023-07-03T10:00:00</dataFinal><codigoCidPrincipal>I219</codigoCidPrincipal><condicaoAlta>A</condicaoAlta>",
        ctis.get(1).getXml());
    Assert.assertEquals("18", ctis.get(1).getTipo());
    // 3778074 has no prescription in an ICU unit.
    Assert.assertTrue(cd.getCti(3778074).isEmpty());
  }
}
