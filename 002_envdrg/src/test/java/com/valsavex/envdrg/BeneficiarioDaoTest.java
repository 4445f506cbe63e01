/*
 * Checks the exact lot text BeneficiarioDao builds for recent discharges, and that building it
 * leaves the number of open database sessions unchanged.
 */
package com.valsavex.envdrg;

import com.valsavex.envdrg.dao.BeneficiarioDao;
import com.valsavex.envdrg.dao.Conexao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Assert;
import org.junit.Test;

public class BeneficiarioDaoTest {

  /**
   * Only 3800002 falls inside the window, so the lot holds one Beneficiario; whitespace is part of
   * the expected value, including the eight spaces before recemNascido and cns where the other
   * lines use two tabs.
   */
  @Test
  public void getLoteBenifeciario() {
    // 3800002 left 10 minutes ago, 3800003 two hours ago.
    Assert.assertEquals(
        "<loteBeneficiario> \r\n<Beneficiario>\r\n\t\t<codigo>3800002</codigo>\r\n\t\t<dataNascimento>1980-03-15 00:00:00</dataNascimento>\r\n\t\t<sexo>M</sexo>\r\n\t\t<cpf>11111111111</cpf>\r\n\t\t<tipoLogradouro>RUA</tipoLogradouro>\r\n\t\t<logradouro>DAS PALMEIRAS</logradouro>\r\n\t\t<numeroLogradouro>20</numeroLogradouro>\r\n\t\t<complementoLogradouro>CASA 2</complementoLogradouro>\r\n\t\t<bairro>CENTRO</bairro>\r\n\t\t<cep>00000003</cep>\r\n\t\t<ocupacao>5</ocupacao>\r\n\t\t<situacao>A</situacao>\r\n        <recemNascido></recemNascido>\r\n        <cns>700000000000002</cns>\r\n\t\t<Operadora>\r\n\t\t\t<codigoOperadora>34</codigoOperadora>\r\n\t\t\t<plano>PLANO EXEMPLO</plano>\r\n\t\t\t<numeroCarteira>123456</numeroCarteira>\r\n\t\t\t<dataValidade></dataValidade>\r\n\t\t\t<situacao>A</situacao>\r\n\t\t</Operadora>\r\n</Beneficiario>\r\n </loteBeneficiario>",
        new BeneficiarioDao().getLoteBenifeciario());
  }

  @Test
  public void getLoteBenifeciarioFechaSuaConexao() throws Exception {
    int antes = sessoesAbertas();
    new BeneficiarioDao().getLoteBenifeciario();
    Assert.assertEquals(antes, sessoesAbertas());
  }

  /**
   * The counting query's own session is open in both counts and closed afterwards, so it cancels
   * out.
   */
  private static int sessoesAbertas() throws Exception {
    try (Connection con = Conexao.getConection();
        Statement st = con.createStatement();
        ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS")) {
      rs.next();
      return rs.getInt(1);
    }
  }
}
