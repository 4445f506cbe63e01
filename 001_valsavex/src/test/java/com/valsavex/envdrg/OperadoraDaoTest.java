package com.valsavex.envdrg;

import com.valsavex.envdrg.dao.OperadoraDao;

import org.junit.Assert;
import org.junit.Test;

public class OperadoraDaoTest {

  @Test
  public void getOperadora() {
    OperadoraDao od = new OperadoraDao();
    // Convenio 35 has a registry number and a name of 41 characters, cut to 39.
    Assert.assertEquals(
        "<Operadora><codigo>412345</codigo><plano>OPERADORA DE PLANOS DE SAUDE EXEMPLO LT</plano><numeroCarteira>123456</numeroCarteira><dataValidade>2025-12-31T00:00:00</dataValidade></Operadora>",
        od.getOperadora(3800002));
    // Convenio 2 has none, and the attendance no card: the CNS stands for it.
    Assert.assertEquals(
        "<Operadora><codigo>3945</codigo><plano>SISTEMA ÚNICO DE SAÚDE</plano><numeroCarteira>700000000000001</numeroCarteira><dataValidade></dataValidade></Operadora>",
        od.getOperadora(3800001));
  }
}
