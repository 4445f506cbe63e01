/*
 * Checks MedicoDao's three fragments against exact strings for fixed attendances, so each test
 * depends on the stored records as well as on the tag layout. getMedicosProcedimento and
 * getMedicosDoAtendimento return wrapped elements, while getMedicosCti returns bare uf and crm
 * pairs with no wrapper, which a caller has to enclose itself.
 */
package com.valsavex.envdrg;

import com.valsavex.envdrg.dao.MedicoDao;

import java.sql.Date;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class MedicoDaoTest {

  @Before
  public void setUp() {}

  @After
  public void tearDown() {}

  @Test
  public void getMedicosProcedimento() {
    MedicoDao md = new MedicoDao();
    // Attendance 3735260 yields a single MedicoProcedimento, crm 31650 with tipoAtuacao R; the
    // same crm also appears among the Medico elements of the next test.
    Assert.assertEquals(
        "<MedicoProcedimento><uf>MG</uf><crm>31650</crm><tipoAtuacao>R</tipoAtuacao></MedicoProcedimento>",
        md.getMedicosProcedimento(3735260));
  }

  @Test
  public void getMedicosDoAtendimento() {
    MedicoDao md = new MedicoDao();
    // Thirteen Medico elements for the same attendance, in the order the query returns them. Only
    // crm 49530 carries medicoResponsavel S, so a change in who is flagged or in the row order
    // breaks the match.
    Assert.assertEquals(
        "<Medico><nome>MEDICO EXEMPLO A</nome><uf>MG</uf><crm>84589</crm><especialidade>CARDIOLOGIA</especialidade><medicoResponsavel>N</medicoResponsavel></Medico><Medico><nome>MEDICO EXEMPLO B</nome><uf>MG</uf><crm>19968</crm><especialidade>CIRURGIA GERAL</especialidade><medicoResponsavel>N</medicoResponsavel></Medico><Medico><nome>MEDICO EXEMPLO C</nome><uf>MG</uf><crm>49236</crm><especialidade>CARDIOLOGIA</especialidade><medicoResponsavel>N</medicoResponsavel></Medico><Medico><nome>MEDICO EXEMPLO D</nome><uf>MG</uf><crm>90125</crm><especialidade>CLINICA MEDICA</especialidade><medicoResponsavel>N</medicoResponsavel></Medico><Medico><nome>MEDICO EXEMPLO E</nome><uf>MG</uf><crm>46296</crm><especialidade>CARDIOLOGIA</especialidade><medicoResponsavel>N</medicoResponsavel></Medico><Medico><nome>MEDICO EXEMPLO F</nome><uf>MG</uf><crm>89977</crm><especialidade>CLINICA MEDICA</especialidade><medicoResponsavel>N</medicoResponsavel></Medico><Medico><nome>MEDICO EXEMPLO G</nome><uf>MG</uf><crm>31650</crm><especialidade>CARDIOLOGIA</especialidade><medicoResponsavel>N</medicoResponsavel></Medico><Medico><nome>MEDICO EXEMPLO H</nome><uf>MG</uf><crm>49530</crm><especialidade>CARDIOLOGIA</especialidade><medicoResponsavel>S</medicoResponsavel></Medico><Medico><nome>MEDICO EXEMPLO I</nome><uf>MG</uf><crm>45038</crm><especialidade>CARDIOLOGIA</especialidade><medicoResponsavel>N</medicoResponsavel></Medico><Medico><nome>MEDICO EXEMPLO J</nome><uf>MG</uf><crm>88741</crm><especialidade>CLINICA MEDICA</especialidade><medicoResponsavel>N</medicoResponsavel></Medico><Medico><nome>MEDICO EXEMPLO K</nome><uf>MG</uf><crm>86390</crm><especialidade>CLINICA MEDICA</especialidade><medicoResponsavel>N</medicoResponsavel></Medico><Medico><nome>MEDICO EXEMPLO L</nome><uf>MG</uf><crm>65400</crm><especialidade>CLINICA MEDICA</especialidade><medicoResponsavel>N</medicoResponsavel></Medico><Medico><nome>MEDICO EXEMPLO M</nome><uf>MG</uf><crm>37402</crm><especialidade>ANESTESIOLOGIA</especialidade><medicoResponsavel>N</medicoResponsavel></Medico>",
        md.getMedicosDoAtendimento(3735260));
  }

  @Test
  public void getMedicosCti() {
    // The dates come from java.sql.Date.valueOf, which parses yyyy-mm-dd. The expected string
    // lists crm 19968 before 84589, so the order of the pairs is part of what is checked.
    MedicoDao md = new MedicoDao();
    // Attendance 3793973: crm 84589 prescribed in unit 10 and crm 19968 in unit 18 within the
    // dates; crm 49236 prescribed in unit 5, and crm 90125 in unit 10 after the last date.
    Assert.assertEquals(
        "<uf>MG</uf><crm>19968</crm><uf>MG</uf><crm>84589</crm>",
        md.getMedicosCti(3793973, Date.valueOf("2023-07-01"), Date.valueOf("2023-07-05")));
  }
}
