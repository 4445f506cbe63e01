/*
 * Checks ProcedimentoDao output for attendance 3774594 under three plans: the plan decides which
 * procedure code is written, while the date elements stay the same.
 */
package com.valsavex.envdrg;

import com.valsavex.envdrg.dao.ProcedimentoDao;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class ProcedimentoDaoTest {

  @Before
  public void setUp() {}

  @After
  public void tearDown() {}

  @Test
  public void getProcedimentos() {

    ProcedimentoDao pd = new ProcedimentoDao();
    // With plan 34 the code is 30911079, and this record yields no dataSolicitacao element.
    Assert.assertEquals(
        "<Procedimento><codigoProcedimento>30911079</codigoProcedimento><dataAutorizacao>2023-06-06T16:42:32</dataAutorizacao><dataExecucao>2023-06-05T18:10:00</dataExecucao><dataExecucaoFinal>2023-06-05T18:40:00</dataExecucaoFinal></Procedimento>",
        pd.getProcedimentos(3774594, 34));
  }

  @Test
  public void getProcedimentosSihESia() {
    ProcedimentoDao pd = new ProcedimentoDao();
    // Plan 1 takes the surgery's SIH code and plan 2 its SIA code.
    String datas =
        "<dataAutorizacao>2023-06-06T16:42:32</dataAutorizacao><dataExecucao>2023-06-05T18:10:00</dataExecucao><dataExecucaoFinal>2023-06-05T18:40:00</dataExecucaoFinal></Procedimento>";
    // Plans 1 and 2 give ten-digit codes where plan 34 gave eight digits, and both share the date
    // tail held in datas.
    Assert.assertEquals(
        "<Procedimento><codigoProcedimento>0415010012</codigoProcedimento>" + datas,
        pd.getProcedimentos(3774594, 1));
    Assert.assertEquals(
        "<Procedimento><codigoProcedimento>0301010072</codigoProcedimento>" + datas,
        pd.getProcedimentos(3774594, 2));
  }
}
