/*
 * Checks BeneficiarioDao against fixture rows in three ways. The single beneficiary of attendance
 * 3800001 is compared whole, and the lot of recent discharges is checked by its edges and codes.
 * Address text from the patient table must come out XML-escaped in both outputs.
 */
package com.valsavex.envdrg;

import com.valsavex.envdrg.dao.BeneficiarioDao;
import com.valsavex.envdrg.dao.Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;

import org.junit.Assert;
import org.junit.Test;

public class BeneficiarioDaoTest {

  @Test
  public void getBenifeciario() {
    // The replaceAll turns each yyyy-MM-ddTHH:mm:ss stamp into DATA, here only the birth date
    // since dataValidade is empty; all other text, including the single space before <bairro> and
    // the literal null for cpf, must match exactly.
    BeneficiarioDao bd = new BeneficiarioDao();
    // 3800001: a girl born 5 days ago, with no street type and no complement, under convenio 2.
    Assert.assertEquals(
        "<Beneficiario><dataNascimento>DATA</dataNascimento><sexo>F</sexo><cpf>null</cpf><uf>MG</uf><cidade>1983</cidade><tipoLogradouro>Rua</tipoLogradouro><logradouro>DOS IPES</logradouro><numeroLogradouro>7</numeroLogradouro> <bairro>CENTRO</bairro><cep>00000002</cep><recemNascido>S</recemNascido><particular>N</particular><cns>700000000000001</cns><Operadora><codigo>3945</codigo><plano>SISTEMA ÚNICO DE SAÚDE</plano><numeroCarteira>700000000000001</numeroCarteira><dataValidade></dataValidade></Operadora></Beneficiario>",
        bd.getBenifeciario(3800001).replaceAll("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}", "DATA"));
  }

  @Test
  public void getLoteBenifeciario() {
    // 3800001 and 3800002 left in the last 30 minutes, 3800003 two hours ago.
    String lote = new BeneficiarioDao().getLoteBenifeciario();
    // The lot's order is not checked, but the space and \r\n around the loteBeneficiario wrapper
    // are.
    Assert.assertTrue(lote.startsWith("<loteBeneficiario> \r\n<Beneficiario>"));
    Assert.assertTrue(lote.endsWith("</Beneficiario>\r\n </loteBeneficiario>"));
    Assert.assertTrue(lote.contains("<codigo>3800001</codigo>"));
    Assert.assertTrue(lote.contains("<codigo>3800002</codigo>"));
    Assert.assertFalse(lote.contains("<codigo>3800003</codigo>"));
  }

  @Test
  public void textosDoEnderecoVaoEscapados() throws Exception {
    BeneficiarioDao bd = new BeneficiarioDao();
    // The UPDATE targets patient 90000001, whose row feeds attendance 3800001, as the assertions
    // on getBenifeciario(3800001) show.
    endereco("RUA A & B", "<CENTRO>");
    try {
      String beneficiario = bd.getBenifeciario(3800001);
      Assert.assertTrue(beneficiario.contains("<logradouro>RUA A &amp; B</logradouro>"));
      Assert.assertTrue(beneficiario.contains("<bairro>&lt;CENTRO&gt;</bairro>"));
      String lote = bd.getLoteBenifeciario();
      Assert.assertTrue(lote.contains("<logradouro>RUA A &amp; B</logradouro>"));
      Assert.assertTrue(lote.contains("<bairro>&lt;CENTRO&gt;</bairro>"));
    } finally {
      // Restores the fixture text in finally, since the other tests expect DOS IPES and CENTRO
      // literally.
      endereco("DOS IPES", "CENTRO");
    }
  }

  private static void endereco(String logradouro, String bairro) throws Exception {
    try (Connection con = Conexao.getConection();
        PreparedStatement ps = con.prepareStatement(
            "UPDATE dbamv.paciente SET ds_endereco = ?, nm_bairro = ? WHERE cd_paciente = 90000001")) {
      ps.setString(1, logradouro);
      ps.setString(2, bairro);
      ps.executeUpdate();
    }
  }
}
