-- Rows for 002_envdrg's tests on the stand-in database (H2 in Oracle mode).
INSERT INTO dbamv.tipo_logradouro VALUES (1, 'RUA');
INSERT INTO dbamv.convenio VALUES (34, 'PLANO EXEMPLO');
INSERT INTO dbamv.paciente VALUES
  (90000002, 1, TIMESTAMP '1980-03-15 00:00:00', 'M', '11111111111', 1, 'DAS PALMEIRAS', '20', 'CASA 2', 'CENTRO',
   '00000003', 5, '700000000000002');
INSERT INTO dbamv.atendime (cd_atendimento, cd_paciente, cd_convenio, tp_atendimento, dt_atendimento, dt_alta,
  nr_carteira) VALUES
  (3800002, 90000002, 34, 'I', SYSDATE - INTERVAL '3' HOUR, SYSDATE - INTERVAL '10' MINUTE, '123456'),
  (3800003, 90000002, 34, 'I', SYSDATE - INTERVAL '32' HOUR, SYSDATE - INTERVAL '2' HOUR, '123456');
