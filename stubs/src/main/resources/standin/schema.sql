-- Stand-in for the hospital's Oracle database: the tables and columns that the project's SQL
-- reads, in schemas dbamv, cn_drg and dbasgu, and nothing more.
CREATE SCHEMA dbamv;
CREATE SCHEMA cn_drg;
CREATE SCHEMA dbasgu;

CREATE TABLE dbamv.paciente (cd_paciente NUMBER(10), cd_cidade NUMBER(10), dt_nascimento DATE, tp_sexo VARCHAR2(1),
  nr_cpf VARCHAR2(11), cd_tipo_logradouro NUMBER(10), ds_endereco VARCHAR2(100), nr_endereco VARCHAR2(10),
  ds_complemento VARCHAR2(60), nm_bairro VARCHAR2(60), nr_cep VARCHAR2(8), cd_profissao NUMBER(10), nr_cns VARCHAR2(15));
CREATE TABLE dbamv.atendime (cd_atendimento NUMBER(10), cd_paciente NUMBER(10), cd_convenio NUMBER(10), cd_prestador NUMBER(10),
  tp_atendimento VARCHAR2(1), tp_carater_internacao VARCHAR2(1), dt_atendimento DATE, hr_atendimento DATE,
  dt_alta DATE, hr_alta DATE, cd_mot_alt NUMBER(10), cd_guia NUMBER(10), nr_guia VARCHAR2(20), cd_leito NUMBER(10),
  cd_cid VARCHAR2(4), cd_loc_proced NUMBER(10), nr_carteira VARCHAR2(30), dt_validade DATE);
CREATE TABLE dbamv.cidade (cd_cidade NUMBER(10), cd_uf VARCHAR2(2));
CREATE TABLE dbamv.prestador (cd_prestador NUMBER(10), nm_prestador VARCHAR2(60), nr_fone_contato VARCHAR2(15),
  nr_fone_comercial VARCHAR2(15), ds_codigo_conselho VARCHAR2(20), cd_conselho NUMBER(10), cd_tip_presta NUMBER(10));
CREATE TABLE dbamv.esp_med (cd_prestador NUMBER(10), cd_especialid NUMBER(10), sn_especial_principal VARCHAR2(1));
CREATE TABLE dbamv.especialid (cd_especialid NUMBER(10), ds_especialid VARCHAR2(60));
CREATE TABLE dbamv.guia (cd_guia NUMBER(10), dt_autorizacao DATE);
CREATE TABLE dbamv.leito (cd_leito NUMBER(10), ds_leito VARCHAR2(30));
CREATE TABLE dbamv.tipo_logradouro (cd_tipo_logradouro NUMBER(10), ds_tipo_logradouro VARCHAR2(30));
CREATE TABLE dbamv.convenio (cd_convenio NUMBER(10), nm_convenio VARCHAR2(60));
CREATE TABLE dbamv.cid_ate (cd_atendimento NUMBER(10), cd_cid VARCHAR2(4));
CREATE TABLE dbamv.aviso_cirurgia (cd_aviso_cirurgia NUMBER(10), cd_atendimento NUMBER(10), dt_confirmacao DATE,
  dt_agendamento DATE, dt_inicio_cirurgia DATE, dt_fim_cirurgia DATE);
CREATE TABLE dbamv.cirurgia_aviso (cd_aviso_cirurgia NUMBER(10), cd_cirurgia NUMBER(10));
CREATE TABLE dbamv.cirurgia (cd_cirurgia NUMBER(10), cd_procedimento_sih VARCHAR2(10), cd_procedimento_sia VARCHAR2(10),
  cd_pro_fat VARCHAR2(10));
CREATE TABLE dbamv.prestador_aviso (cd_aviso_cirurgia NUMBER(10), cd_prestador NUMBER(10), cd_ati_med NUMBER(10));
CREATE TABLE dbamv.ati_med (cd_ati_med NUMBER(10), ds_ati_med VARCHAR2(60));
CREATE TABLE dbamv.par_med (cd_par_med NUMBER(10), cd_atendimento NUMBER(10), cd_prestador_parecer NUMBER(10),
  cd_especialid NUMBER(10), dt_cancelamento DATE);
CREATE TABLE dbamv.acao_parecer_medico (cd_par_med NUMBER(10), tp_acao VARCHAR2(3));
CREATE TABLE dbamv.conselho (cd_conselho NUMBER(10), ds_conselho VARCHAR2(10), cd_uf VARCHAR2(2));
CREATE TABLE dbamv.pre_med (cd_atendimento NUMBER(10), cd_prestador NUMBER(10), cd_unid_int NUMBER(10), dt_pre_med DATE);
CREATE TABLE cn_drg.tbl_cidades_drg (cd_cidade_mv NUMBER(10), cd_cidade_drg NUMBER(10));
CREATE TABLE cn_drg.tbl_convenios_drg (cd_convenio NUMBER(10), nr_registro VARCHAR2(10), razao_social VARCHAR2(100));
CREATE TABLE cn_drg.tbl_mot_alta_drg (cd_mot_alta NUMBER(10), cond_alta VARCHAR2(1));
CREATE TABLE cn_drg.tbl_local_proc_paciente (cd_loc_proced NUMBER(10), codigo_drg VARCHAR2(10));
CREATE TABLE dbasgu.usuarios (cd_prestador NUMBER(10), ds_email VARCHAR2(60));
