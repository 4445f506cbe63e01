package com.valsavex.envdrg;

import com.valsavex.envdrg.control.LoteControl;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class LoteControlTest {

  @Before
  public void setUp() {}

  @After
  public void tearDown() {}

  @Test
  public void retornaXml() {
    LoteControl lc = new LoteControl();
    // Exact output of the two-argument retornaXml for atendimento 3778074, plano 34. Element order
    // is fixed by LoteControl: Internacao fields, Hospital, Beneficiario, Procedimento,
    // MedicoProcedimento, then secondary CIDs. Here the CID part contributes nothing, so
    // MedicoProcedimento ends the Internacao. There are no Medico elements because this overload
    // never calls getMedicosDoAtendimento. The MedicoProcedimento query has DISTINCT and no ORDER
    // BY, so their order is the database's; the stand-in's DISTINCT sorts them by crm. Any change
    // to the stored data, the tag order or that overload changes this string.
    Assert.assertEquals(
        "<loteInternacao><Internacao><situacao>3</situacao><caraterInternacao>1</caraterInternacao><procedencia></procedencia><leito>1520 RPA</leito><numeroOperadora>342807</numeroOperadora><numeroRegistro>90925295</numeroRegistro><numeroAtendimento>3778074</numeroAtendimento><dataInternacao>2023-06-06T09:34:54</dataInternacao><dataAlta>2023-06-06T12:59:40</dataAlta><condicaoAlta>A</condicaoAlta><dataAutorizacao>2023-06-06T09:35:00</dataAutorizacao><codigoCidPrincipal>H360</codigoCidPrincipal><internadoOutrasVezes>S</internadoOutrasVezes><reinternacao>N</reinternacao><recaida>N</recaida><Hospital><codigo>76</codigo><nome>HOSPITAL EXEMPLO</nome><cnes>2153882</cnes><porte>3</porte><complexidade>2</complexidade><esferaAdministrativa>4</esferaAdministrativa><tipoLogradouro>AVENIDA</tipoLogradouro><logradouro>CENTRAL</logradouro><numeroLogradouro>1000</numeroLogradouro><bairro>VILA EXEMPLO</bairro><cidade>1983</cidade><cep>00000000</cep></Hospital><Beneficiario><dataNascimento>1957-11-01T02:11:00</dataNascimento><sexo>M</sexo><cpf>00000000000</cpf><uf>MG</uf><cidade>1983</cidade><tipoLogradouro>RUA</tipoLogradouro><logradouro>DAS FLORES</logradouro><numeroLogradouro>100</numeroLogradouro><complementoLogradouro>APTO 101</complementoLogradouro><bairro>BAIRRO EXEMPLO</bairro><cep>00000001</cep><recemNascido>N</recemNascido><particular>S</particular><cns>000000000000000</cns><Operadora><codigo>342807</codigo><plano>PLANO EXEMPLO</plano><numeroCarteira>000000000</numeroCarteira><dataValidade>2024-04-30T00:00:00</dataValidade></Operadora></Beneficiario><Procedimento><codigoProcedimento>30307147</codigoProcedimento><dataAutorizacao>2023-06-12T10:45:34</dataAutorizacao><dataSolicitacao>2023-06-01T10:30:00</dataSolicitacao><dataExecucao>2023-06-06T12:30:00</dataExecucao><dataExecucaoFinal>2023-06-06T12:34:00</dataExecucaoFinal></Procedimento><Procedimento><codigoProcedimento>30307147</codigoProcedimento><dataAutorizacao>2023-06-12T10:45:34</dataAutorizacao><dataSolicitacao>2023-06-01T10:30:00</dataSolicitacao><dataExecucao>2023-06-06T12:30:00</dataExecucao><dataExecucaoFinal>2023-06-06T12:34:00</dataExecucaoFinal></Procedimento><MedicoProcedimento><uf>MG</uf><crm>31688</crm><tipoAtuacao>R</tipoAtuacao></MedicoProcedimento><MedicoProcedimento><uf>MG</uf><crm>36879</crm><tipoAtuacao>A</tipoAtuacao></MedicoProcedimento></Internacao></loteInternacao>",
        lc.retornaXml(3778074, 34));
  }

  @Test
  public void retornaXmlDasAltasRecentes() {
    LoteControl lc = new LoteControl();
    // Of the recent discharges only 3800001 lasted over 12 hours and left in the last 10 minutes:
    // 3800002 lasted 3 hours and 3800003 left 2 hours ago. Its dates are relative to now, so they
    // are compared as DATA.
    Assert.assertEquals(
        "<loteInternacao><Internacao><situacao>3</situacao><caraterInternacao>3</caraterInternacao><procedencia></procedencia><leito>UTI 05</leito><numeroOperadora></numeroOperadora><numeroRegistro>90000001</numeroRegistro><numeroAtendimento>3800001</numeroAtendimento><dataInternacao>DATA</dataInternacao><dataAlta>DATA</dataAlta><condicaoAlta>A</condicaoAlta><dataAutorizacao>T</dataAutorizacao><codigoCidPrincipal>P073</codigoCidPrincipal><internadoOutrasVezes>N</internadoOutrasVezes><reinternacao>N</reinternacao><recaida>N</recaida><Hospital><codigo>76</codigo><nome>HOSPITAL EXEMPLO</nome><cnes>2153882</cnes><porte>3</porte><complexidade>2</complexidade><esferaAdministrativa>4</esferaAdministrativa><tipoLogradouro>AVENIDA</tipoLogradouro><logradouro>CENTRAL</logradouro><numeroLogradouro>1000</numeroLogradouro><bairro>VILA EXEMPLO</bairro><cidade>1983</cidade><cep>00000000</cep></Hospital><Beneficiario><dataNascimento>DATA</dataNascimento><sexo>F</sexo><cpf>null</cpf><uf>MG</uf><cidade>1983</cidade><tipoLogradouro>Rua</tipoLogradouro><logradouro>DOS IPES</logradouro><numeroLogradouro>7</numeroLogradouro> <bairro>CENTRO</bairro><cep>00000002</cep><recemNascido>S</recemNascido><particular>N</particular><cns>700000000000001</cns><Operadora><codigo>3945</codigo><plano>SISTEMA ÚNICO DE SAÚDE</plano><numeroCarteira>700000000000001</numeroCarteira><dataValidade></dataValidade></Operadora></Beneficiario><Medico><nome>MEDICO EXEMPLO A</nome><uf>MG</uf><crm>84589</crm><especialidade>CARDIOLOGIA</especialidade><medicoResponsavel>N</medicoResponsavel></Medico><Procedimento><codigoProcedimento>0301010072</codigoProcedimento><dataExecucao>DATA</dataExecucao></Procedimento><MedicoProcedimento><uf>MG</uf><crm>31688</crm><tipoAtuacao>R</tipoAtuacao></MedicoProcedimento><CidSecundario><codigoCidSecundario>P220</codigoCidSecundario></CidSecundario><CidSecundario><codigoCidSecundario>P599</codigoCidSecundario></CidSecundario></Internacao></loteInternacao>",
        lc.retornaXml().replaceAll("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}", "DATA"));
  }
}
