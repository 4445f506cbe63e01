/*
 * Checks that attendance 3800001's secondary ICD codes come out as adjacent CidSecundario
 * elements, P220 then P599, with no wrapper or whitespace.
 */
package com.valsavex.envdrg;

import com.valsavex.envdrg.dao.CidDao;

import org.junit.Assert;
import org.junit.Test;

public class CidDaoTest {

  @Test
  public void getCidSecundariosDoAtendimento() {
    Assert.assertEquals(
        "<CidSecundario><codigoCidSecundario>P220</codigoCidSecundario></CidSecundario><CidSecundario><codigoCidSecundario>P599</codigoCidSecundario></CidSecundario>",
        new CidDao().getCidSecundariosDoAtendimento(3800001));
  }
}
